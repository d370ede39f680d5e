/*
 * Holds a login response: the JSON "statusCode" maps to code, "data" to a LoginDataDetail and
 * "message" to message, each null until set.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class LoginData {

    @SerializedName("statusCode")
    var code: Int? = null

    @SerializedName("data")
    var data: LoginDataDetail? = null

    @SerializedName("message")
    var message: String? = null

    constructor(
      code: Int?,
      data: LoginDataDetail?,
      message: String?
    ) {
        this.code = code
        this.data = data
        this.message = message
    }

    constructor()
}
