package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName
import com.dorvedor.mynight.models.gson.launch.signup.SignUpDataObj

/**
 * Reply of the e-mail sign-up: the created user sits in data, the tokens beside it.
 */
class SignUpData(
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: SignUpDataObj? = null,
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("refreshToken") var refreshToken: String? = null
)
