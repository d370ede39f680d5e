/*
 * Read-only Gson model for one news entry with title, subtitle, picture and link, all nullable.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

class IndexNewsGetData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("pic") val pic: String? = null,
    @SerializedName("url") val url: String? = null,
) {
    /**
     * Written by hand because this is not a data class; null fields print as the text null.
     */
    override fun toString(): String {
        return "IndexNewsGetData(title=$title, subTitle=$subTitle, pic=$pic, url=$url)"
    }
}
