/*
 * Room type converters, registered on AppDatabase, that turn entity fields into text columns and
 * back. Lists of SnoreItem and Tags are written with JsonUtils.toJson and read by splitting a
 * JSONArray and parsing each element on its own with Gson. Single objects and the Answers list are
 * parsed directly with Gson. Each reader builds a new Gson instance per call.
 */
package com.dorvedor.mynight.databse.typeConverters

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.sleep.Questions
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.utils.JsonUtils
import org.json.JSONArray

class VideoDownloadStatusTypeConverter {



    @TypeConverter
    fun fromStatus(value: SleepLocalData): String? {
        return value.clientId;
    }


    /**
     * A null list becomes a NULL column, not JSON text.
     */
    @TypeConverter
    fun fromSnore(value: ArrayList<SnoreItem>?): String? {
        return  value?.let { JsonUtils.toJson(value) }
    }



    @TypeConverter
    fun toSNore(value: String?): ArrayList<SnoreItem>? {
        // A NULL column comes back as null, not as an empty list.
        return  value?.let {
            // serializeNulls only affects writing; setLenient lets the per-element parse accept
            // loosely formatted JSON.
            val gson = GsonBuilder().serializeNulls().setLenient().create()
            // Throws JSONException if the stored text is not a JSON array, and the error surfaces
            // from the Room read.
            val jsonArray = JSONArray(it)
            val list = ArrayList<SnoreItem>()
            for (i in 0 until jsonArray.length()) {
                // Each element is turned back into its JSON text and parsed on its own, so the
                // text of a two-object array yields two SnoreItem entries in the same order.
                list.add(gson.fromJson(jsonArray.get(i).toString(), SnoreItem::class.java))
            }
            list
        }
    }



    @TypeConverter
    fun toStatus(value: String): SleepLocalData? {
        return GsonBuilder().serializeNulls().create().fromJson(value, SleepLocalData::class.java)
    }


    @TypeConverter
    fun fromQuestion(value: Questions): String {
        return value.howAreYouFeeling!!
    }

    @TypeConverter       //Convert an arraylist of tags to json and store in db
    fun fromSleep(list: ArrayList<Tags>?): String? {
        return list?.let { JsonUtils.toJson(list) }
    }


    @TypeConverter
    fun toSleep(value: String?): ArrayList<Tags>? {
        // Same pattern as toSNore, producing Tags; null stays null and text that is not an array
        // throws.
        return  value?.let {
            val gson = GsonBuilder().serializeNulls().setLenient().create()
            val jsonArray = JSONArray(it)
            val list = ArrayList<Tags>()
            for (i in 0 until jsonArray.length()) {
                list.add(gson.fromJson(jsonArray.get(i).toString(), Tags::class.java))
            }
            list
        }
    }





    @TypeConverter
    fun toQuestion(value: String): Questions? {
        return GsonBuilder().serializeNulls().create().fromJson(value, Questions::class.java)
    }

    /**
     * Round-trips a single Tags object as a JSON object, unlike the list form above.
     */
    @TypeConverter
    fun fromSleepTags(data: Tags): String = JsonUtils.toJson<Tags>(data)


    @TypeConverter
    fun toSleepTags(value: String): Tags = GsonBuilder().serializeNulls().create().fromJson(value, Tags::class.java)

    /**
     * DailyLogData and DailyLog each round-trip as one JSON object.
     */
    @TypeConverter
    fun fromDailyLogData(data: DailyLogData): String = JsonUtils.toJson<DailyLogData>(data)


    @TypeConverter
    fun toDailyLogData(value: String): DailyLogData = GsonBuilder().serializeNulls().create().fromJson(value, DailyLogData::class.java)


    @TypeConverter
    fun fromDailyLog(data: DailyLog): String = JsonUtils.toJson<DailyLog>(data)

    @TypeConverter
    fun toDailyLog(value: String): DailyLog = GsonBuilder().serializeNulls().create().fromJson(value, DailyLog::class.java)

    @TypeConverter       //Convert an arraylist of answers to json and store in db
    fun fromAnswer(data: ArrayList<Answers>): String = JsonUtils.toJson(data)


    /**
     * The TypeToken keeps the element type, so Gson builds Answers objects rather than generic
     * maps.
     */
    @TypeConverter
    fun toAnswers(value: String): ArrayList<Answers> =
        GsonBuilder().serializeNulls().create().fromJson(value, object : TypeToken<ArrayList<Answers>>() {}.type)

    @TypeConverter
    fun fromSleepData(data: SleepData?): String  ="";


    @TypeConverter
    fun toSleepData(value: String): SleepData? = null

}
