/*
 * Wraps a fetched daily log. Its deserializer turns the full response object into a
 * DailyLogGetResponse held in dailyData, and nested DailyLogApiDeserializer is the name callers
 * register.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogGetResponse
import java.lang.reflect.Type

class DailyLogGetApiResponse {
    var dailyData: DailyLogGetResponse? = null

    class DailyLogApiDeserializer : JsonDeserializer<DailyLogGetApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): DailyLogGetApiResponse {
            val result = DailyLogGetApiResponse()
            // This throws for a null element or one that is not a JSON object.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // The top-level object itself is mapped here, not a child field, and a default Gson
            // skips the caller's registered adapters.
            result.dailyData = gson.fromJson(jsonObject, DailyLogGetResponse::class.java)
            return result
        }
    }
}
