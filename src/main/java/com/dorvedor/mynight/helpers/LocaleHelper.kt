/*
 * Lists languages by code with a show flag, and maps the app's current language code to an entry,
 * returning PORTUGESE when no code matches.
 */
package com.dorvedor.mynight.helpers

import com.dorvedor.mynight.MyNightDriveApp

enum class LocaleHelper(var languageCode: String, var show: Boolean = true) {
    ENGLISH("en", true),
    PORTUGESE("pt", true),
    JAPANESE("jp", false),
    /**
     * MEXICAN gets the default show value of true.
     */
    MEXICAN("mx");


    companion object {
        val languageConditions: LocaleHelper
            get() {
                val language = MyNightDriveApp.currentLang
                for (value in values()) {
                    if (value.languageCode == language)
                        return value
                }
                return PORTUGESE
            }
    }
}
