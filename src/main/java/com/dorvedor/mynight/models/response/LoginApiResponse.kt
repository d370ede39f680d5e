/*
 * Wraps a login reply. Its deserializer maps the whole top-level object into LoginData and assigns
 * it to loginData.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.launch.login.LoginData
import java.lang.reflect.Type

class LoginApiResponse {
    var loginData: LoginData? = null

    class LoginApiDeserializer : JsonDeserializer<LoginApiResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): LoginApiResponse {
            val result = LoginApiResponse()
            // This throws if json is null or not a JSON object.
            val jsonObject = json!!.asJsonObject
            val gson = Gson()
            // The whole object is read, not a nested key, using a fresh Gson that skips the
            // caller's registered adapters.
            result.loginData = gson.fromJson(jsonObject, LoginData::class.java)
            return result
        }
    }
}
