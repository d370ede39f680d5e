/*
 * A data class pairing a Drawable with title, description and url texts.
 */
package com.dorvedor.mynight.models.gson.main.today

import android.graphics.drawable.Drawable

data class InterestItem(var image: Drawable, var titleText: String, var descText: String, var url: String)
