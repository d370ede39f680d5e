package com.dorvedor.mynight.models.gson.main.sleep.alarm

import java.io.Serializable

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one, and old
 * serialized forms won't read.
 */
class RemainderData(var frequencyPosition: Int, var startTimeInMillis: Long, var endTimeInMills: Long) : Serializable {
    // The Java-style names NotificationBroadcastReceiver calls.
    @JvmName("frequencyPositionOf") fun getFrequencyPosition() = frequencyPosition
    @JvmName("startTimeInMillisOf") fun getStartTimeInMillis() = startTimeInMillis
    @JvmName("startTimeInMillisTo") fun setStartTimeInMillis(value: Long) { startTimeInMillis = value }
    @JvmName("endTimeInMillsOf") fun getEndTimeInMills() = endTimeInMills
    @JvmName("endTimeInMillsTo") fun setEndTimeInMills(value: Long) { endTimeInMills = value }
}
