/*
 * Holds a title, content and anim value, all nullable, and prints all three in toString.
 */
package com.dorvedor.mynight.models.gson.launch.login

class OnBoardingData(
    var title: String? = null,
    var content: String? = null,
    var anim: Int? = null
) {
    override fun toString(): String {
        return "OnBoardingData(title=$title, content=$content, anim=$anim)"
    }
}
