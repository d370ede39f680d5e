/*
 * Gson envelope holding a server message and a RefreshToken payload read from the "data" key.
 */
package com.dorvedor.mynight.models.gson.launch.refreshtoken

import com.google.gson.annotations.SerializedName

class RefreshTokenData (
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: RefreshToken? = null
)
