/*
 * Wraps a LoggedinUser under the JSON key "data" alongside a message string; both stay null after
 * the empty constructor.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class LoggedinUserData {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: LoggedinUser? = null

    constructor(message: String?, data: LoggedinUser?) {
        this.message = message
        this.data = data
    }

    constructor()
}
