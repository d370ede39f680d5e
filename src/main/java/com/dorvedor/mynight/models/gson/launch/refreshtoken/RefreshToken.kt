/*
 * Gson model pairing an access token with a refresh token; either is null when its key is missing.
 */
package com.dorvedor.mynight.models.gson.launch.refreshtoken

import com.google.gson.annotations.SerializedName

class RefreshToken(
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("refresh_token") var refreshToken: String? = null
)
