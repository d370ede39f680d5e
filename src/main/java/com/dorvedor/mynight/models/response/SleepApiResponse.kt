/*
 * Turns a sleep-session JSON reply into a SleepApiResponse. When Gson is registered with this
 * deserializer, it maps the entire JSON object onto SleepSessionData and stores the result in
 * sleepData.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionData
import java.lang.reflect.Type

class SleepApiResponse {
    var sleepData: SleepSessionData? = null
    var sleepGraphDetails : ArrayList<Int> = ArrayList()

    class SleepApiDeserializer : JsonDeserializer<SleepApiResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SleepApiResponse {
            val apiResponse = SleepApiResponse()
            // A null element fails at the !! operator, and an element that isn't a JSON object
            // makes asJsonObject throw.
            val jsObj = json!!.asJsonObject
            // This uses a new Gson rather than the context, so adapters registered with the
            // calling Gson are not applied here.
            apiResponse.sleepData = Gson().fromJson(jsObj, SleepSessionData::class.java)
            return apiResponse
        }
    }
}
