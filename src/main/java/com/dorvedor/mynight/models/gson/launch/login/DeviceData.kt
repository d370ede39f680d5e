/*
 * Carries the operating system and device model as nullable strings under the JSON keys in the
 * annotations; the empty constructor leaves both null.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class DeviceData {

    @SerializedName("operatingSystem")
    var operatingSystem: String? = null

    @SerializedName("deviceModel")
    var deviceModel: String? = null

    constructor(
      operatingSystem: String?,
      deviceModel: String?
    ) {
        this.operatingSystem = operatingSystem
        this.deviceModel = deviceModel
    }

    constructor() {
    }
}
