/*
 * Wraps a token refresh reply. The nested deserializer maps the complete response object into
 * RefreshTokenData, kept in refreshTokenData on a new wrapper.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.launch.refreshtoken.RefreshTokenData
import java.lang.reflect.Type

class RefreshTokenApiResponse {
    var refreshTokenData: RefreshTokenData? = null

    class RefreshTokenApiDeserializer : JsonDeserializer<RefreshTokenApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): RefreshTokenApiResponse {
            val result = RefreshTokenApiResponse()
            // This throws when the element is null or is not a JSON object.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // This relies on a plain Gson instead of the context, so adapters registered with the
            // outer Gson have no effect on this mapping.
            result.refreshTokenData = gson.fromJson(jsonObject, RefreshTokenData::class.java)
            return result
        }
    }
}
