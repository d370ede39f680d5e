package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

/**
 * The WeChat profile that loginByWx returns for a new user; it is stored as JSON and sent back
 * unchanged with singnupByWx.
 */
class WxUserInfo(
    @SerializedName("openid") var openid: String? = null,
    @SerializedName("unionid") var unionid: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("sex") var sex: Int? = null,
    @SerializedName("province") var province: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("headimgurl") var headimgurl: String? = null
)
