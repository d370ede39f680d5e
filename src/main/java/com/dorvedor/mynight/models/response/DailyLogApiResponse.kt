/*
 * Wraps the reply to saving a daily log. The nested deserializer reads the entire top-level object
 * as a DailyLogSaveResponse and keeps it in dailyData.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogSaveResponse
import java.lang.reflect.Type

class DailyLogApiResponse {
    var dailyData: DailyLogSaveResponse? = null

    class DailyLogApiDeserializer : JsonDeserializer<DailyLogApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): DailyLogApiResponse {
            val result = DailyLogApiResponse()
            // A null element fails on the !! and a non-object fails on asJsonObject, so both throw
            // here.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // This uses a plain Gson rather than the context, so any custom adapters set up by the
            // caller are not applied.
            result.dailyData = gson.fromJson(jsonObject, DailyLogSaveResponse::class.java)
            return result
        }
    }
}
