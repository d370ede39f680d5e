/*
 * Parses an error body with org.json. An optional data value goes through Gson into LoginData,
 * then message and errorCode are copied only when their keys exist.
 */
package com.dorvedor.mynight.models.response

import com.google.gson.GsonBuilder
import com.dorvedor.mynight.models.gson.launch.login.LoginData
import org.json.JSONException
import org.json.JSONObject

class ErrorResponse @Throws(JSONException::class)
constructor(jsonString: String) {
    var data: LoginData? = null
    var message: String? = null
    var errorCode: String? = null

    init {
        // This throws JSONException, as declared on the constructor, when jsonString is not a JSON
        // object.
        val jsonObject = JSONObject(jsonString)
        if (jsonObject.has("data")) {
            // getString hands back the data value as JSON text for Gson to parse. Without a data
            // key, data stays null and the other fields are still read.
            val dataJsonString = jsonObject.getString("data")
            data = GsonBuilder()
                .serializeNulls()
                .create()
                .fromJson<LoginData>(dataJsonString, LoginData::class.java)
        }

        if (data != null) {
            if (jsonObject.has("message"))
                message = jsonObject.getString("message")
            if (jsonObject.has("errorCode"))
                errorCode = jsonObject.getString("errorCode")
        } else {
            if (jsonObject.has("message"))
                message = jsonObject.getString("message")
            if (jsonObject.has("errorCode"))
                errorCode = jsonObject.getString("errorCode")
        }
    }
}
