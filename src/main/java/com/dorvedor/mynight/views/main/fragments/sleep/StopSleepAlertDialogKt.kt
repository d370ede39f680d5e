/*
 * Argument keys that StopSleepAlertDialog writes in newInstance and reads in onCreate.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

const val HEADER = "HEADER"

const val IS_STOP = "IS_STOP"

const val DESC1 = "DESC1"

const val DESC2 = "DESC2"
