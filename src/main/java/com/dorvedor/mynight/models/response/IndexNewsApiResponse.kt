/*
 * Wraps index news content. The nested deserializer maps the full response object into an
 * IndexNewsGetResponse and stores it in indexNewsData.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.main.dailylog.IndexNewsGetResponse
import java.lang.reflect.Type

class IndexNewsApiResponse {
    var indexNewsData: IndexNewsGetResponse? = null

    class IndexNewsApiDeserializer : JsonDeserializer<IndexNewsApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): IndexNewsApiResponse {
            val result = IndexNewsApiResponse()
            // Null input or input that is not an object throws at this line.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // A default Gson handles the mapping, so the calling Gson's custom adapters and
            // settings are not used for the inner type.
            result.indexNewsData = gson.fromJson(jsonObject, IndexNewsGetResponse::class.java)
            return result
        }
    }
}
