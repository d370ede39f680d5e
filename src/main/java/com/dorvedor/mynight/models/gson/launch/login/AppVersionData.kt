/*
 * Wraps an AppVersion under the JSON key "data" with a message string; both stay null after the
 * empty constructor.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class AppVersionData {

    @SerializedName("data")
    var data: AppVersion? = null

    @SerializedName("message")
    var message: String? = null

    constructor(data: AppVersion?, message: String?) {
        this.data = data
        this.message = message
    }

    constructor()
}
