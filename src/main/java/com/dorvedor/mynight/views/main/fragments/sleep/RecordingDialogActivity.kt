package com.dorvedor.mynight.views.main.fragments.sleep

/**
 * Request code for the alarm screen. It differs from NEW_LABEL_ADDED_REQUEST (100).
 */
const val ALARM_SCREEN_CODE = 200
