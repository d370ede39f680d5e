/*
 * Wraps a dealer list reply. Its deserializer maps the entire response object into DealerListData,
 * which lands in dealerList.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.launch.login.DealerListData
import java.lang.reflect.Type

class DealerListApiResponse {
    var dealerList: DealerListData? = null

    class DealerListApiDeserializer : JsonDeserializer<DealerListApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): DealerListApiResponse {
            val result = DealerListApiResponse()
            // This throws if the element is null or is not a JSON object.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // The mapping reads the top-level object directly, and the plain Gson used here
            // ignores adapters registered with the caller.
            result.dealerList = gson.fromJson(jsonObject, DealerListData::class.java)
            return result
        }
    }
}
