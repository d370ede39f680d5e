package com.dorvedor.mynight.views.main.fragments.sleep

/**
 * Request code for adding a new label. It differs from ALARM_SCREEN_CODE (200).
 */
const val NEW_LABEL_ADDED_REQUEST = 100
