/*
 * Alarm settings: a sound, plus an hour and a minute that may be null.
 */
package com.dorvedor.mynight.models.gson.main.sleep.alarm

data class AlarmData(var sound: String, var hour: Int?, var minute: Int?)
