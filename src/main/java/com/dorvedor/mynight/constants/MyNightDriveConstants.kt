/*
 * Defines shared string names for flags, tokens, sleep records, sleep-tag groups and screen
 * arguments, plus one broadcast action and a few web page addresses. Code on both sides of a read
 * or write uses the same constant, so the string value, not the Kotlin name, is what must stay
 * stable. Renaming a constant is harmless, but changing its text means values kept under the old
 * text are no longer found.
 */
package com.dorvedor.mynight.constants

object MyNightDriveConstants {

    val THERAPY_INTRO: String = "THERAPY_INTRO"
    val CPAP_INTRO: String = "CPAP_INTRO"
    val ALARM_SAVED: String = "ALARM_SAVED"
    val ALARM_DATA: String = "ALARM_DATA"
    val DAILY_LOGS_SAVED: String = "DAILY_LOGS_SAVED"
    val NAPS: String = "NAPS"
    val IMAGE_DIRECTORY_NAME: String = "MyNight"

// constants for Sleep Tags
    val MORELIST = "MORELIST"
    val CAFFEINELIST = "CAFFEINELIST"
    val EXERCISELIST = "EXERCISELIST"
    val ALCOHOLLIST = "ALCOHOLLIST"
    val SYMPTOMSLIST = "SYMPTOMSLIST"
    val SUBTITLE = "SUBTITLE"
    val TITLE = "TITLE"
    val DESC = "DESC"
    val BTN_TITLE = "BTN_TITLE"

    val SLEEP_SESSION: String = "SLEEP_SESSION"
    val IS_SLEEP_QUESTIONERIES_DONE_FOR_CPAP: String = "IS_SLEEP_QUESTIONERIES_DONE_FOR_CPAP"
    val DO_NOT_DELETE: String = "DO_NOT_DELETE"
    val SLEEP_TAGS: String = "SLEEP_TAGS"
    val IS_CPAP_THERAPY: String = "IS_CPAP_THERAPY"
    val IS_CPAP_SWITCHED: String = "IS_CPAP_SWITCHED"
    val REPORT_POS: String = "REPORT_POS"
    val USER_ID: String = "USER_ID"
    val IS_USER_SIGNUP: String = "IS_USER_SIGNUP"
    val IS_USER_LOGIN: String = "IS_USER_LOGIN"
    val AUTH_TOKEN: String = "AUTH_TOKEN"
    val IS_TRACK_MODE: String = "IS_TRACK_MODE"
    val IS_FIRST_HALF: String = "IS_FIRST_HALF"
    val IS_FROM_SLEEP: String = "IS_FROM_SLEEP"
    val IS_AGE_VERIFIED: String = "IS_AGE_VERIFIED"
    val REFRESH_TOKEN: String = "REFRESH_TOKEN"
    val LOGGEDIN_USER_DETAIL: String = "LOGGEDIN_USER_DETAIL"
    val SLEEP_DATA: String = "SLEEP_DATA"
    val LOCAL_SLEEP: String = "LOCAL_SLEEP"

    val IS_CHARGING: String = "IS_CHARGING"
    val IS_ALARM_ENABLED: String = "IS_ALARM_ENABLED"
    /**
     * The key string does not follow the constant name, so anything matching on the raw string
     * must use that value, not the name.
     */
    val IS_UNLOCK_SLEEP_TOOLS_SHOWN: String = "IS_SLEEP_SUCCESS_SHOWN_TO_USER"
    val IS_AGE: String = "IS_AGE"
    val IS_BENCHMARK: String = "IS_BENCHMARK"
    val FROM: String = "FROM"
    val NIGHT_COUNT: String = "NIGHT_COUNT"
    val IS_NAP: String = "IS_NAP"
    val DAILY_LOG: String = "DAILY_LOG"
    val HIDE_DAILY_DIARY: String = "HIDE_DAILY_DIARY"
    val PREVIOUSLY_PLAYED_TRACK_ID: String = "PREVIOUSLY_PLAYED_TRACK_ID"
    val SIGN_UP_USERDATA: String = "SIGN_UP_USERDATA"
    val LOCAL_SLEEP_DATA: String = "LOCAL_SLEEP_DATA"
    val OSA_RISK: String = "OSA_RISK"
    val BED_TIME: String = "BED_TIME"
    val WAKE_UP_TIME: String = "WAKE_UP_TIME"
    val SLEEP_TIME: String = "SLEEP_TIME"
    val DEMO_POS: String = "DEMO_POS"
    /**
     * Unlike the bare keys here, this action is qualified with the app package. It is const, so it
     * can be used where a compile-time constant is required, such as an annotation argument.
     */
    const val BROADCAST_NOTIFICATION_TRIGGERED: String =
        "com.dorvedor.mynight.BROADCAST_NOTIFICATION_TRIGGERED"

    val ALARM_SWITCH: String = "ALARM_SWITCH"
    val LOCAL_SLEEP_DATA_OF_SDK: String = "LOCAL_SLEEP_DATA_OF_SDK"
    val BMI_VALUE: String = "BMI_VALUE"

    val IS_SLEEP_INTRO_SHOWED: String = "IS_SLEEP_INTRO_SHOWED"
    val CHECK_BOX_STATE: String = "CHECK_BOX_STATE"
    /**
     * The key string is SLEEP_TAGS_SESSION, distinct from SLEEP_TAGS above, so the two never read
     * each other's value.
     */
    val LOCAL_SLEEP_TAGS: String = "SLEEP_TAGS_SESSION"

    /**
     * From here to FOURTEEN_NIGHT_URL the values are full web addresses, not lookup keys.
     */
    val CONTACT_URL: String = "https://www.vendor.example/myd/contact-us"
    val SLEEP_BREATHING_URL: String = "https://www.vendor.example/myd/what-is-sleep-apnea"
    val SLEEP_APNEA_TREATMENT_URL: String =
        "https://www.vendor.example/myd/sleep-apnea-treatment "
    val FOURTEEN_NIGHT_URL: String = "https://au.vendor.example/sleep-challenge"
    val ALARM_TIME: String = "ALARM_TIME"
    val TIME_ZONE: String = "TIME_ZONE"

    val SLEEP_LABEL : String = "SLEEP_LABEL"
    val ADD_TAGS_TO_COMPLETED_SLEP : String = "ADD_TAGS_TO_COMPLETED_SLEEP"
    /**
     * Like ADD_TAGS_TO_COMPLETED_SLEP above, this key text differs from the constant name.
     */
    val START_NEW_BENCHMARK_FLOW: String = "START_NEW_BENCHMARK"
    val CURRENT_BENCHMARK_ID : String = "CURRENT_BENCHMARK_ID"
    val WX_USER_INFO : String = "WX_USER_INFO"

    /**
     * These two keys are lower case, unlike the rest; key matching is case-sensitive.
     */
    val SPLASH_PAGE_AGREE : String = "splash_page_agree"
    val SHOW_RECOMMENDED_ARTICLE : String = "show_recommended_article"

}
