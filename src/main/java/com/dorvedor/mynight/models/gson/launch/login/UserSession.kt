package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user with the tokens of the session; fields are null when absent.
 */
class UserSession(
    @SerializedName("user") var user: LoginUser? = null,
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("refreshToken") var refreshToken: String? = null
)
