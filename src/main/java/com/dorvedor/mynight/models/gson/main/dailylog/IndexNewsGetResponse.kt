package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

/**
 * "data" holds the news list; an absent key gives null.
 */
class IndexNewsGetResponse(
    @SerializedName("data") var data: ArrayList<IndexNewsGetData>? = null,
    @SerializedName("message") var message: String? = null
)
