/*
 * Base view model that runs coroutines on the IO dispatcher under one job, which is cancelled when
 * the model is cleared, and reports failures to views through loading-status and error LiveData.
 * Coroutine exceptions and unsuccessful Retrofit replies from isResponseSuccess both end as a
 * message on errorLiveData. Request bodies are built from string maps as Gson JsonObjects. Request
 * headers carry the OS, app version, a millisecond timestamp and an MD5 signature over those
 * values plus the Base64-encoded parameters. It also holds lazily created repository singletons
 * and clears local data when the signed-in user changes.
 */
package com.dorvedor.mynight.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.response.ErrorResponse
import com.dorvedor.mynight.repositories.DailyLogRepository
import com.dorvedor.mynight.repositories.SleepDataRepository
import com.dorvedor.mynight.repositories.SnoreRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.CoroutineContext
import retrofit2.Response

open class MyBaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope {

    val TAG: String = javaClass.simpleName
    @JvmField var errorLiveData:MutableLiveData<String> = MutableLiveData()
    /**
     * Relays errorLiveData but drops null values, so observers of this mediator only ever get a
     * non-null message.
     */
    val errorMediatorLiveData: MediatorLiveData<String> = MediatorLiveData()

    init {
        errorMediatorLiveData.addSource(errorLiveData) {
                errorStr ->
            run {
                if (errorStr != null) {
                    errorMediatorLiveData.value = errorStr
                }
            }
        }
    }
    @JvmField var isLoading: MutableLiveData<LoaderStatus> = MutableLiveData()
    /**
     * Parent of every coroutine started in this scope, so cancelling it in onCleared stops them
     * all.
     */
    val rootJob: CompletableJob = Job()
    /**
     * Runs on whatever thread the failing coroutine used, so it uses postValue rather than setting
     * values directly.
     */
    protected val handler = CoroutineExceptionHandler { _, exception ->
        isLoading.postValue(LoaderStatus.failed)
        errorLiveData.postValue(exception.message)
        exception.printStackTrace()
    }

    /**
     * Work launched here runs off the main thread, so results reach LiveData through postValue.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + rootJob

    @JvmField protected val exceptionHandler: CoroutineContext = CoroutineExceptionHandler { _, exception ->
        isLoading.postValue(LoaderStatus.failed)
        errorLiveData.postValue(exception.message)
        exception.printStackTrace()
    }

    override fun onCleared() {
        super.onCleared()
        rootJob.cancel()
    }

    /**
     * Calls SharedPrefManager.getInstance again on every read; nothing is cached in this class.
     */
    val sharedPrefManager: SharedPrefManager
        get() = SharedPrefManager.getInstance(getApplication())

    // The Java-style names that LaunchViewModel, its extension files and the views call.
    fun isLoading() = isLoading
    fun getErrorLiveData() = errorLiveData
    @JvmName("errorMediatorLiveDataOf") fun getErrorMediatorLiveData() = errorMediatorLiveData
    protected fun getExceptionHandler() = exceptionHandler
    @JvmName("sharedPrefManagerOf") fun getSharedPrefManager() = sharedPrefManager

    /**
     * Looked up on first use only, so a model that never touches a repository never creates it.
     */
    val dailyLogRepository: DailyLogRepository by lazy {
        DailyLogRepository.getInstance(application)
    }

    val sleepDataRepository: SleepDataRepository by lazy {
        SleepDataRepository.getInstance(application)
    }
    val snoreRepository: SnoreRepository by lazy {
        SnoreRepository.getInstance(application)
    }

    /**
     * Compares the current user's id with the one kept in a separate preferences file, then stores
     * the current id.
     */
    suspend fun checkIfUserIdMatchesWithPreviousLogin(): Boolean {
        val currentUserId = MyNightDriveApp.getUser(getApplication())?.id
        val pref = getApplication<MyNightDriveApp>().getSharedPreferences(MyNightDriveConstants.DO_NOT_DELETE, Context.MODE_PRIVATE)
        val previousUserId = pref.getString(MyNightDriveConstants.USER_ID, null)
        MyNightDriveLog.e("currentUserID: ${currentUserId}; previousUserId: $previousUserId")
        // First recorded login: the local database is deleted but app files are kept.
        if (previousUserId == null) {
            pref.edit().putString(MyNightDriveConstants.USER_ID, currentUserId).apply()
            AppDatabase.deleteDatabase()
            return false
        } else if (previousUserId != currentUserId) {
            pref.edit().putString(MyNightDriveConstants.USER_ID, currentUserId).apply()
            AppDatabase.deleteDatabase()
            java.io.File(getApplication<MyNightDriveApp>().filesDir.absolutePath).deleteRecursively()
            return false
        }
        return false
    }



    /**
     * Round-trips through the JSON text to turn an org.json object into a Gson tree; the cast
     * holds because an object's text parses to an object.
     */
    protected fun getGsonObject(obj: JSONObject): JsonObject {
        val jsonParser = JsonParser()
        return jsonParser.parse(obj.toString()) as JsonObject
    }

    /**
     * Besides returning the success flag, posts a failed loader status and one error message when
     * the call failed.
     */
    fun <T> isResponseSuccess(response: Response<T>): Boolean {
        if (!response.isSuccessful) {
            isLoading.postValue(LoaderStatus.failed)
            if (response.errorBody() != null) {
                // The error body can only be read once
                val errorBody = response.errorBody()!!.string()
                // A body with a brace is treated as JSON; anything else falls back to the HTTP
                // status message.
                if (errorBody.contains("{")) {
                    val errorResponse = ErrorResponse(errorBody)

                    // The nested data.message wins; when it is null, the top-level message is
                    // posted instead.
                    errorResponse.data?.message?.also {
                        errorLiveData.postValue(it)
                    } ?: errorLiveData.postValue(errorResponse.message)
                } else {
                    errorLiveData.postValue(response.message())
                }

            } else {
                // Without an error body, an empty status message is replaced by the app's generic
                // error string.
                if (response.message().isNotEmpty()) {
                    errorLiveData.postValue(response.message())
                } else {
                    errorLiveData.postValue(getApplication<MyNightDriveApp>().getString(R.string.something_wrong))
                }

            }
        }

        return response.isSuccessful
    }

    /**
     * Input is a count of seconds; for example "5400" gives 5400 / 3600 = "1". Non-numeric text
     * throws NumberFormatException.
     */
    fun getHour(hour: String): String {
        return (hour.toInt() / 3600).toString()
    }

    /**
     * Minutes left after whole hours: "5400" gives 5400 % 3600 = 1800, then 1800 / 60 = "30".
     */
    fun getMinutes(minutes: String): String {
        var mins = minutes.toInt()
        mins %= 3600
        return (mins / 60).toString()
    }

    /**
     * Copies each pair into an org.json object, then reparses the text into a Gson JsonObject.
     */
    fun createRequestData(params :Map<String,String>): JsonObject {

        var json: JSONObject
        var jsonObject = JsonObject()

        try {

            json = JSONObject()
            params.forEach {
                json.put(it.key, it.value)
            }

            val jsonParser = JsonParser()
            jsonObject = jsonParser.parse(json.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    // LaunchViewModel builds a request's body and headers from the same map with these forms.
    @JvmName("createRequestDataOf") fun Map<String, String>.createRequestData() = createRequestData(this)
    /**
     * Member and extension forms share the same JVM signature, so each extension gets its own JVM
     * name.
     */
    @JvmName("createRequestHeadersOf") fun Map<String, Any>.createRequestHeaders(authorization: String = "") =
        createRequestHeaders(this, authorization)

    /**
     * An empty map skips encoding and leaves params1 empty. Otherwise the map is serialised to
     * JSON and Base64-encoded into the signed text.
     */
    fun createRequestHeaders(params: Map<String, Any> = mapOf(),authorization:String ="") :Map<String,String>{
        var params1 = ""
        if (params.isNotEmpty()) {
            val json = GsonUtils.toJson(params)
            MyNightDriveLog.e("data: $json")
            params1 = EncodeUtils.base64Encode2String(ConvertUtils.string2Bytes(json))
        }
        val PROD_MAI_VERSION_NAME: String = "myNight${AppUtils.getAppVersionName()}"
        val version = AppUtils.getAppVersionName()
        val timeStamp = TimeUtils.getNowMills()
        // Fields are joined with '@' in a fixed order; the header values below must match what is
        // signed here.
        val text = "$PROD_MAI_VERSION_NAME@os=Android@version=$version@timestamp=$timeStamp@examplevendor@params=$params1@examplepartner"
        MyNightDriveLog.e("text: $text")
        // The MD5 hex digest is lowercased before it is sent as the signature header.
        val signature = EncryptUtils.encryptMD5ToString(text).lowercase()
        val headers =  mutableMapOf<String, String>()
        headers.put("os", "Android")
        headers.put("version", version)
        headers.put("timestamp", timeStamp.toString())
        headers.put("signature", signature)

        // Authorization is added only when a non-empty token is passed, and it is not part of the
        // signature.
        if(!authorization.isNullOrEmpty()){
            headers.put("Authorization", authorization)

        }
        // The logged copy leaves out Authorization, so the token never reaches the log.
        val headersPrint = GsonUtils.toJson(headers - "Authorization")
        MyNightDriveLog.e("headersPrint: $headersPrint")
        return headers
    }

    /**
     * Same signing as createRequestHeaders, but the parameters come as a JsonObject.
     */
    fun createRequestHeadersWithJsonObject(params: JsonObject? = null,authorization:String ="") :Map<String,String>{
        var params1 = ""
        if (params != null) {
            val json = GsonUtils.toJson(params)
            MyNightDriveLog.e("data: $json")
            params1 = EncodeUtils.base64Encode2String(ConvertUtils.string2Bytes(json))
        }else {
            // A null body is still encoded, from an empty string, instead of being skipped.
            params1 = EncodeUtils.base64Encode2String(ConvertUtils.string2Bytes(""))
        }
        val PROD_MAI_VERSION_NAME: String = "myNight${AppUtils.getAppVersionName()}"
        val version = AppUtils.getAppVersionName()
        val timeStamp = TimeUtils.getNowMills()
        val text = "$PROD_MAI_VERSION_NAME@os=Android@version=$version@timestamp=$timeStamp@examplevendor@params=$params1@examplepartner"
        MyNightDriveLog.e("text: $text")
        val signature = EncryptUtils.encryptMD5ToString(text).lowercase()
        val headers =  mutableMapOf<String, String>()
        headers.put("os", "Android")
        headers.put("version", version)
        headers.put("timestamp", timeStamp.toString())
        headers.put("signature", signature)

        if(!authorization.isNullOrEmpty()){
            headers.put("Authorization", authorization)

        }
        val headersPrint = GsonUtils.toJson(headers - "Authorization")
        MyNightDriveLog.e("headersPrint: $headersPrint")
        return headers
    }

}
