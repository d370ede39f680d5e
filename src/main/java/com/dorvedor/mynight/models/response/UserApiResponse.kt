/*
 * Turns a user-data JSON reply into a UserApiResponse. When Gson is registered with this
 * deserializer, it maps the whole JSON object onto LoggedinUserData and stores the result in
 * userData.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvedor.mynight.models.gson.launch.login.LoggedinUserData
import java.lang.reflect.Type

class UserApiResponse {
    var userData: LoggedinUserData? = null

    class UserDataApiDeserializer : JsonDeserializer<UserApiResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): UserApiResponse {
            val apiResponse = UserApiResponse()
            // A null element fails at the !! operator, and a non-object element makes asJsonObject
            // throw.
            val jsObj = json!!.asJsonObject
            // Mapping goes through a new Gson, so the context and any adapters registered with the
            // caller's Gson are bypassed.
            apiResponse.userData = Gson().fromJson(jsObj, LoggedinUserData::class.java)
            return apiResponse
        }
    }
}
