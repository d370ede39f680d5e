/*
 * Holds one snore snippet record. Gson maps snippetStartTime, snippetEndTime and userid onto the
 * renamed properties, while priId and filePath use their own names.
 */
package com.dorvedor.mynight.models.gson.main.snore

import com.google.gson.annotations.SerializedName

class SnoreItem(
    var priId: Int = 0,
    var filePath: String = "",
    @SerializedName("snippetStartTime")
    var startTime: String = "",
    @SerializedName("snippetEndTime")
    var endTime: String = "",
    @SerializedName("clientId")
    var clientId: String = "",
    @SerializedName("rating")
    var rating: String = "",
    @SerializedName("userid")
    var userId: String = ""
) {
}
