/*
 * Holds one sleep tag name as an immutable value compared by content.
 */
package com.dorvedor.mynight.models.gson.main.sleep

data class Tags(val sleepTag: String)
