/*
 * Wraps a dealer address reply. The nested deserializer converts the whole JSON object into
 * DealerAddressData and assigns it to dealerAddress on a new wrapper.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.launch.login.DealerAddressData
import java.lang.reflect.Type

class DealerAddressApiResponse {
    var dealerAddress: DealerAddressData? = null

    class DealerAddressApiDeserializer : JsonDeserializer<DealerAddressApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): DealerAddressApiResponse {
            val result = DealerAddressApiResponse()
            // This fails with an exception when json is null or not an object.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // A new default Gson is built on each call, so the outer Gson's settings and adapters
            // do not carry into this mapping.
            result.dealerAddress = gson.fromJson(jsonObject, DealerAddressData::class.java)
            return result
        }
    }
}
