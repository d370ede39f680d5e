/*
 * Gson envelope for a sign-up reply: a message plus a LoginUser read from the "user" key, each
 * null if absent.
 */
package com.dorvedor.mynight.models.gson.launch.signup

import com.google.gson.annotations.SerializedName
import com.dorvedor.mynight.models.gson.launch.login.LoginUser

class SignUpDataObj (
    @SerializedName("message") var message: String? = null,
    @SerializedName("user") var user: LoginUser? = null
)
