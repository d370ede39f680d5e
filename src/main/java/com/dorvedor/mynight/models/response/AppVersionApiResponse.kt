/*
 * Wraps the app version payload. Its nested Gson deserializer maps the whole response object
 * straight into AppVersionData and stores it in appData.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.launch.login.AppVersionData
import java.lang.reflect.Type

class AppVersionApiResponse {
    var appData: AppVersionData? = null

    class AppVersionApiDeserializer : JsonDeserializer<AppVersionApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): AppVersionApiResponse {
            val result = AppVersionApiResponse()
            // This throws if json is null or is not a JSON object.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // A fresh default Gson does the mapping, so adapters registered with the calling Gson
            // are not used here.
            result.appData = gson.fromJson(jsonObject, AppVersionData::class.java)
            return result
        }
    }
}
