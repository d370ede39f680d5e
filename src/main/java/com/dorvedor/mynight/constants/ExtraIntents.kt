/*
 * Gathers the string keys used to put values into Intent extras and read them back, so a sender
 * and a receiver that share a constant match exactly. Keys are compared as exact strings, case
 * included.
 */
package com.dorvedor.mynight.constants

/**
 * Intent String Constants
 *
 */
object ExtraIntents {

    /**
     * Keys declared const are inlined into each call site at compile time, so changing one needs
     * those callers rebuilt; the plain val keys below are read through the object's getter
     * instead.
     */
    const val SNORE_ID = "SNORE_ID"
    const val BREATHING_PAUSES = "BREATHING_PAUSES"
    const val NAP_TIME = "NAP_TIME"
    const val RISK = "RISK"
    const val RECOMMENDED_IMAGE = "RECOMMENDED_IMAGE"
    const val RECOMMENDATION_TITLE = "RECOMMENDATION_TITLE"
    const val RECOMMENDATION_DESC = "RECOMMENDATION_DESC"
    const val RECOMMENDATION_DESC1 = "RECOMMENDATION_DESC1"
    const val RESULT_DESC = "RESULT_DESC"
    const val DATE = "DATE"
    /**
     * The key text differs from the constant name, as with SLEEP_TAGS_LIST below, so read these
     * through the constant, not a string built from its name.
     */
    const val BENCHMARK_ID = "MY_BENCHMARK_ID"
    const val SLEEP_COND = "SLEEP_COND"
    const val IS_SHOW_SLEEP = "IS_SHOW_SLEEP"
    const val IS_SHOW_SECOND = "IS_SHOW_SECOND"
    const val IS_FROM_SIGN_OUT = "IS_FROM_SIGN_OUT"
    const val NOTIFICATION_SOUND_POS = "NOTIFICATION_SOUND_POS"
    const val IS_MODE_CHANGED = "IS_MODE_CHANGED"
    const val ACCESS_FROM_SIGNUP = "ACCESS_FROM_SIGNUP"

    val BEDTIME = "BEDTIME"
    val WAKEUPTIME = "WAKEUPTIME"
    val KEY_FROM_NOTIFICATION = "KEY_FROM_NOTIFICATION"
    val INTENT_EXTRA_SMART_ALARM_TRIGGERED = "INTENT_EXTRA_SMART_ALARM_TRIGGERED"
    val PLAY_SOUND_EXTRA = "PLAY_SOUND_EXTRA"
    val PLAY_SOUND = "PLAY_SOUND"
    val IS_GENERAL_INFO = "IS_GENERAL_INFO"
    val RESET_PASSWORD_TOKEN = "RESET_PASSWORD_TOKEN"
    val SLEEPTIME_HOUR_MINUTE = "SLEEPTIME_HOUR_MINUTE"
    val BEDTIME_HOUR_MINUTE = "BEDTIME_HOUR_MINUTE"
    val WAKETIME_HOUR_MINUTE = "WAKETIME_HOUR_MINUTE"
    val SLEEP_LOCAL_DATA = "SLEEP_LOCAL_DATA"
    val SLEEP_TAGS_LIST = "Sleep_Tags_List"
    val CHECKED_LIST = "CHECKED_LIST"
    val CUSTOM_DESCRIPTION = "CUSTOM_DESCRIPTION"
    val POS_BUTTON = "POS_BUTTON"
    val NEG_BUTTON = "NEG_BUTTON"

}
