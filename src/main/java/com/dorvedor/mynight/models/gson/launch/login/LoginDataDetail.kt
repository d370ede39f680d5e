/*
 * Holds a login response that Gson builds from JSON, with nested userSession and wxUserInfo
 * objects. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor and keys absent from the JSON keep these defaults: null for the nested objects,
 * message and code, and empty strings, 0L or false elsewhere.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class LoginDataDetail(
    @SerializedName("userSession") var userSession: UserSession? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("id") var id: String? = "",
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("deleteTime") var deleteTime: Long? = 0L,
    @SerializedName("expirationTime") var expirationTime: Long? = 0L,
    @SerializedName("createDate") var createDate: String? = "",
    @SerializedName("lastUpdatedDate") var lastUpdatedDate: String? = "",
    @SerializedName("isNewUser") var isNewUser: Boolean = false,
    @SerializedName("accessToken") var accessToken: String? = "",
    @SerializedName("wxUserInfo") var wxUserInfo: WxUserInfo? = null
) {
    override fun toString(): String {
        // Prints every field except wxUserInfo, and the nested userSession prints through its own
        // toString.
        return "LoginDataDetail(userSession=$userSession, message=$message, code=$code, id=$id, phone=$phone, deleteTime=$deleteTime, expirationTime=$expirationTime, createDate=$createDate, lastUpdatedDate=$lastUpdatedDate, isNewUser=$isNewUser, accessToken=$accessToken)"
    }
}
