package com.dorvedor.mynight.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One shared Gson for the JSON kept in preferences and in Room columns. fromJson keeps the full
 * generic type, so a list comes back with its element class rather than as maps.
 */
object JsonUtils {

    val gson: Gson = Gson()

    fun <T> toJson(data: T): String = gson.toJson(data)

    inline fun <reified T> fromJson(json: String): T =
        gson.fromJson(json, object : TypeToken<T>() {}.type)
}
