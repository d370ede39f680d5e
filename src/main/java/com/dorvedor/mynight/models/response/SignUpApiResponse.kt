/*
 * Wraps a sign-up reply. Its deserializer maps the entire response object into SignUpData and
 * stores it in signUpData.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.launch.login.SignUpData
import java.lang.reflect.Type

class SignUpApiResponse {
    var signUpData: SignUpData? = null

    class SignUpApiDeserializer : JsonDeserializer<SignUpApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): SignUpApiResponse {
            val result = SignUpApiResponse()
            // A null element or one that is not an object throws here.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // The top-level object is mapped directly with a default Gson, so the caller's custom
            // adapters do not apply.
            result.signUpData = gson.fromJson(jsonObject, SignUpData::class.java)
            return result
        }
    }
}
