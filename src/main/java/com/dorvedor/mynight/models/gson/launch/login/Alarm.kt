/*
 * Carries alarm settings as nullable fields that Gson maps to the JSON keys in the annotations;
 * the four-argument constructor sets them all at once.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class Alarm {

    @SerializedName("isSmartAlarmEnabled")
    var isSmartAlarmEnabled: Boolean? = null

    @SerializedName("alarmVolume")
    var alarmVolume: Int? = null

    @SerializedName("alarmWindow")
    var alarmWindow: String? = null

    @SerializedName("alarmTime")
    var alarmTime: String? = null

    constructor(
      isSmartAlarmEnabled: Boolean?,
      alarmVolume: Int?,
      alarmWindow: String?,
      alarmTime: String?
    ) {
        this.isSmartAlarmEnabled = isSmartAlarmEnabled
        this.alarmVolume = alarmVolume
        this.alarmWindow = alarmWindow
        this.alarmTime = alarmTime
    }

    /**
     * Leaves every field null until Gson or a caller assigns it.
     */
    constructor() {
    }
}
