/*
 * Connects the app's views to local Room repositories for sleeps, snores and daily logs, and to
 * remote endpoints for users, sleeps, daily logs, the app version, news and dealers. Calls on
 * launchApi first read AUTH_TOKEN from shared preferences and build headers with the base-class
 * helpers, while calls on getuserApi() send no headers. Each remote call is awaited in its own
 * coroutine, and the result is posted to a public LiveData. A missing payload goes to
 * errorLiveData instead, and several calls wrap their work in isLoading posts of loading and then
 * success. Local reads come through liveData builders, a repository LiveData and a channel-backed
 * SharedFlow. Local writes start coroutines that nothing waits on.
 */
package com.dorvedor.mynight.viewmodels

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonObject
import com.kizitonwose.calendarview.utils.distinctUntilChanged
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.RetrofitManager
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.launch.login.AppVersion
import com.dorvedor.mynight.models.gson.launch.login.DealerListData
import com.dorvedor.mynight.models.gson.launch.login.LoggedinUserData
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.launch.refreshtoken.RefreshTokenData
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogGetResponse
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogSaveData
import com.dorvedor.mynight.models.gson.main.dailylog.IndexNewsGetData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionData
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionItem
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.utils.Event
import com.dorvedor.mynight.views.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * dailyLogRepository, sleepDataRepository, snoreRepository, sharedPrefManager, errorLiveData,
 * isLoading, exceptionHandler, TAG and the request-header helpers are not declared in this class.
 * Each public LiveData or flow is written by exactly one kind of call and observed by the views.
 */
class UserViewModel(application: Application) : MyBaseViewModel(application) {

    // region :: Room Data
    val localDailyLogLiveData: LiveData<List<DailyLogData>> =
        dailyLogRepository.getVideosLiveData().distinctUntilChanged()


    /**
     * The liveData builder runs its block when the value first gains an active observer and does
     * not run it again after it completes. Observers therefore get one snapshot of all sleeps, not
     * later changes. On failure the message is posted to errorLiveData, and it may be null.
     */
    val localSleepLive: LiveData<Event<MutableList<SleepLocalData>>> = liveData {
        sleepDataRepository.getAllSleepAsync().onSuccess {
            emit(Event(it.toMutableList()))
        }.onFailure { error ->
            errorLiveData.postValue(error?.localizedMessage)
        }

    }


    /**
     * This is filled only by getMaxUserBenchId. Unlike userBenchmark, it can be refreshed by
     * calling that method again.
     */
    val maxUserBenchId = MutableLiveData<Int>()

    /**
     * The repository query runs on whichever thread calls this method, and postValue hands the
     * result to observers on the main thread.
     */
    fun getMaxUserBenchId(){
        maxUserBenchId.postValue(sleepDataRepository.getMaximumBenchmarkId())
    }



    /**
     * This is a rendezvous channel with default capacity 0, so each send suspends until the shared
     * flow's upstream collector takes the list.
     */
    val channel = Channel<List<SleepLocalData>>()
    /**
     * The upstream is collected only while mySleepFlows has a subscriber, and for 10_000 ms after
     * the last one leaves. With replay 0, a subscriber that joins after a send never sees that
     * list. The scope is a new Main scope, so it is not cancelled when the ViewModel is cleared.
     */
    val mySleepFlows: SharedFlow<List<SleepLocalData>> = channel.receiveAsFlow().shareIn(CoroutineScope(Dispatchers.Main), SharingStarted.WhileSubscribed(10_000), 0)

    /**
     * A list is sent only when the repository read succeeds, and a failure sends nothing. Because
     * the channel is a rendezvous channel, this suspends until mySleepFlows has an active upstream
     * collector.
     */
    suspend fun getSleelFlow() {
        val sleepFlow = sleepDataRepository.getAllSleepAsync()
        if (sleepFlow.isSuccess) {
            val sleepLocalData = sleepDataRepository.getAllSleepAsync().getOrDefault(emptyList())
            channel.send(sleepLocalData)
        }
    }

    /**
     * This is a one-shot read like localSleepLive: the snore list is emitted once and is not
     * refreshed when rows are added later.
     */
    val localSnoreLiveData: LiveData<List<SnoreItem>> = liveData {
        val data = snoreRepository.getSnoreData()
        emit(data)
    }
    // endregion


    val loginUserLiveData = MutableLiveData<LoggedinUserData>()
    val refreshTokenLiveData = MutableLiveData<RefreshTokenData>()
    val sleepLiveData = MutableLiveData<SleepSessionItem>()
    /**
     * The payload is wrapped in Event, unlike the neighbouring plain LiveData fields, and
     * saveSleep posts to sleepLiveData rather than here.
     */
    val getSleepLiveData = MutableLiveData<Event<SleepSessionData>>()
    val saveUserLiveData = MutableLiveData<LoginUser>()
    /**
     * Only sendPayload writes this field, and it only ever posts true.
     */
    val payloadLiveData = MutableLiveData<Boolean>()
    val getDailyLogLiveData = MutableLiveData<DailyLogGetResponse>()
    val dailyLogLiveData = MutableLiveData<DailyLogSaveData>()
    val appVersionLiveData = MutableLiveData<AppVersion>()

    // The Java-style names the views call.
    @JvmName("localSleepLiveOf") fun getLocalSleepLive() = localSleepLive
    @JvmName("localSnoreLiveDataOf") fun getLocalSnoreLiveData() = localSnoreLiveData
    @JvmName("localDailyLogLiveDataOf") fun getLocalDailyLogLiveData() = localDailyLogLiveData
    @JvmName("appVersionLiveDataOf") fun getAppVersionLiveData() = appVersionLiveData
    val sessionFlow = MutableSharedFlow<Boolean>()
    /**
     * This is evaluated once, when the ViewModel is constructed. It does not follow later changes
     * to the benchmark id; call getMaxUserBenchId for a fresh value.
     */
    val userBenchmark = sleepDataRepository.getMaximumBenchmarkId()
    /**
     * A MutableSharedFlow with no replay and no buffer: emit suspends until every current
     * subscriber has taken the value. If nobody is collecting, the value is dropped.
     */
    val navigateToMainActivity = MutableSharedFlow<Boolean>()
    val deleteUserLiveData = MutableLiveData<String?>()
    val indexNewsLiveData = MutableLiveData<ArrayList<IndexNewsGetData>>()
    val dealerAddressLiveData = MutableLiveData<Map<String, List<String>>?>()
    val dealerListLiveData = MutableLiveData<List<DealerListData.Dealer>>()


    /**
     * Discards the current benchmark's sleeps on both server and device, then steps the benchmark
     * counter back. It runs in viewModelScope, so it stops if the ViewModel is cleared part-way
     * through.
     */
    fun skipCurrentSessionFlow() {
        viewModelScope.launch {
            val currentBenchMarkId = sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)

            // run makes the user API the receiver, so deleteSleepSession below resolves against
            // it.
            RetrofitManager.getInstance(getApplication()).getuserApi().run {
                val sleepSessionIds = ArrayList<String>()
                // Only sleeps that already carry a server session id are collected. Sleeps never
                // uploaded have a null sleepSessionID and are skipped here, but they are still
                // removed locally below.
                sleepDataRepository.getFromSleepID(currentBenchMarkId).forEach { sleep -> sleep.sleepSessionID?.let { sleepSessionIds.add(it) } }

                for (id in sleepSessionIds) {
                    // One remote delete per session id, issued one after another in list order.
                    deleteSleepSession(MyNightDriveApp.getUserID(getApplication()), id)
                }
            }
            // The session state is reset before the local rows are deleted, so a screen reading
            // preferences sees the questionnaire as not done.
            sharedPrefManager.setPreference(MyNightDriveConstants.SLEEP_SESSION, SleepSession.questionnaireNotDone.value)
            val count = sleepDataRepository.deleteSleepForID(currentBenchMarkId)
            MyNightDriveLog.d(TAG, "total count of sleeps deleted are $count")
            // This moves the current benchmark back by one. For example, 3 becomes 2, which makes
            // the previous benchmark current again.
            sharedPrefManager.setPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID, currentBenchMarkId - 1)
            // The navigation signal comes last, so a collector reacts only after the remote
            // deletes, local delete and preference updates have finished.
            navigateToMainActivity.emit(true)

        }
    }

    fun getSleep() {
        // This is posted before the coroutine starts. A later success post may replace it before
        // observers run, because postValue delivers only the latest value.
        isLoading.postValue(LoaderStatus.loading)
        CoroutineScope(exceptionHandler).launch {
            // The !! operators here and on user.id throw inside the coroutine when no user or no
            // id is stored, so no request is made.
            val user = MyNightDriveApp.getUser(getApplication())!!
            val token = RetrofitManager.getInstance(getApplication()).getuserApi()
            val response =
                token.getSleep(user.id!!).await()
            val sleepApiResponse = response.body()
            if (isResponseSuccess(response)) {
                if (sleepApiResponse?.sleepData?.data != null) {
                    // The sleep data is stored on the application object before observers are
                    // notified, so a screen reacting to getSleepLiveData can read it back from
                    // there.
                    MyNightDriveApp.setSleep(getApplication(), sleepApiResponse.sleepData!!)

                    getSleepLiveData.postValue(Event(sleepApiResponse.sleepData!!))
                } else {
                    errorLiveData.postValue(sleepApiResponse?.sleepData?.message)
                }
            }
            // This is reached whether the payload was present or not, and is skipped only if an
            // exception escapes the coroutine.
            isLoading.postValue(LoaderStatus.success)
        }
    }

    fun startMainActivity() {
        val navigate = Intent(getApplication(), MainActivity::class.java)
        // NEW_TASK is needed to start an activity from the application context. Together with
        // CLEAR_TASK it removes the existing task, so MainActivity becomes its only activity.
        navigate.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        getApplication<Application>().startActivity(navigate)

    }

    fun sendPayload(gsonObject: JsonObject) {
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            // Headers are built with a null body here, while saveSleep builds them from its body.
            val headers = createRequestHeadersWithJsonObject(null, token)
            val userResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.sendPayload(gsonObject, headers)
                    .await()

            if (isResponseSuccess(userResponse)) {
                val sleepApiResponse = userResponse.body()
                if (sleepApiResponse != null) {
                    // Any non-null body counts as success; its contents are not examined.
                    payloadLiveData.postValue(true)
                } else {
                    errorLiveData.postValue("")
                }
            }
        }
    }

    fun saveSleep(gsonObject: JsonObject) {
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val headers = createRequestHeadersWithJsonObject(gsonObject, token)
            val userResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.saveSleep(gsonObject, headers)
                    .await()

            if (isResponseSuccess(userResponse)) {
                val sleepApiResponse = userResponse.body()
                if (sleepApiResponse?.sleepData?.data != null) {
                    // Only the nested sleep item is posted, not the surrounding response.
                    sleepLiveData.postValue(sleepApiResponse.sleepData?.data?.sleep)

                } else {
                    errorLiveData.postValue(sleepApiResponse?.sleepData?.message)
                }
            }

        }
    }

    fun getUser(email: String?, crmInstanceId: String?) {
        CoroutineScope(exceptionHandler).launch {
            val userResponse =
                RetrofitManager.getInstance(getApplication()).getuserApi().getUser(email, crmInstanceId).await()

            if (isResponseSuccess(userResponse)) {
                val userApiResponse = userResponse.body()
                // The check is only that userData exists, so the id stored below can still be null
                // when data or updateUser is missing.
                if (userApiResponse?.userData != null) {
                    // This stores the user id under USER_ID before observers are notified, so they
                    // can read it from preferences.
                    SharedPrefManager.getInstance(getApplication()).setPreference(
                        MyNightDriveConstants.USER_ID,
                        userApiResponse.userData?.data?.updateUser?.id
                    )
                    loginUserLiveData.postValue(userApiResponse.userData)

                } else {

                    errorLiveData.postValue(userApiResponse?.userData?.message)
                }
            }

        }
    }

    fun refreshToken(gsonObject: JsonObject) {
        CoroutineScope(exceptionHandler).launch {
            val userResponse = RetrofitManager.getInstance(getApplication()).getuserApi().refreshToken(gsonObject).await()

            if (isResponseSuccess(userResponse)) {
                val refreshTokenApiResponse = userResponse.body()
                if (refreshTokenApiResponse?.refreshTokenData?.data != null) {
                    // Once data is present, the !! operators throw if either token is null. Both
                    // tokens are stored before the LiveData post, so observers see the new tokens
                    // already saved.
                    MyNightDriveApp.setAccessToken(refreshTokenApiResponse.refreshTokenData?.data?.accessToken!!, getApplication())
                    MyNightDriveApp.setRefreshToken(refreshTokenApiResponse.refreshTokenData?.data?.refreshToken!!, getApplication())
                    refreshTokenLiveData.postValue(refreshTokenApiResponse.refreshTokenData)
                } else {

                    errorLiveData.postValue(refreshTokenApiResponse?.refreshTokenData?.message)
                }
            }

        }
    }

    fun saveUser(gsonObject: JsonObject) {
        isLoading.postValue(LoaderStatus.loading)
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val headers = createRequestHeadersWithJsonObject(gsonObject, token)
            val response =
                RetrofitManager.getInstance(getApplication()).launchApi.saveUser(gsonObject, headers)
                    .await()

            if (isResponseSuccess(response)) {
                val userApiResponse = response.body()
                // Success here requires the updated user itself, not just userData.
                if (userApiResponse?.userData?.data?.updateUser != null) {
                    // The user is cached on the application object first, then posted, so
                    // observers can rely on the cache.
                    MyNightDriveApp.setUser(getApplication(), userApiResponse.userData?.data?.updateUser!!)
                    saveUserLiveData.postValue(userApiResponse.userData?.data?.updateUser!!)
                } else {

                    errorLiveData.postValue(userApiResponse?.userData?.message)
                }
            }
            isLoading.postValue(LoaderStatus.success)
        }
    }

    fun saveDailyLogs(gsonObject: JsonObject) {
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val headers = createRequestHeadersWithJsonObject(gsonObject, token)
            val response =
                RetrofitManager.getInstance(getApplication()).launchApi.saveDailyLog(gsonObject, headers)
                    .await()

            if (isResponseSuccess(response)) {
                val dailyLogApiResponse = response.body()
                if (dailyLogApiResponse?.dailyData?.dailyLogSaveData != null) {
                    // Only the save payload is posted. getDailyLogLiveData is left alone, so a
                    // list view needs a separate getDailyLogs call.
                    dailyLogLiveData.postValue(dailyLogApiResponse.dailyData?.dailyLogSaveData)
                } else {

                    errorLiveData.postValue(dailyLogApiResponse?.dailyData?.message)
                }
            }
        }
    }

    /**
     * This overload goes through the user API by id without auth headers. The overload without
     * parameters uses launchApi with the stored token.
     */
    fun getDailyLogs(id : String) {
        CoroutineScope(exceptionHandler).launch {
            val response =
            RetrofitManager.getInstance(getApplication()).getuserApi().getDailyLogs(id)
                    .await()

            if (isResponseSuccess(response)) {
                val dailyLogApiResponse = response.body()
                if (dailyLogApiResponse?.dailyData?.dailyLogData != null) {
                    getDailyLogLiveData.postValue(dailyLogApiResponse.dailyData)
                } else {
                    errorLiveData.postValue(dailyLogApiResponse?.dailyData?.message)
                }
            }else{
                // A non-success response posts null, so observers of getDailyLogLiveData must
                // handle a null value as well as a payload.
                getDailyLogLiveData.postValue(null)
            }
        }
    }

    //    region :: Change Room log
    fun addSleep(sleep: SleepLocalData) {
        // The sleep row is added first. Each snore then goes through addSnore, which starts its
        // own coroutine, so the snore inserts run after this block and are not waited for.
        CoroutineScope(exceptionHandler).launch {
            sleepDataRepository.addItems(sleep)

            sleep.snoreItem?.forEach {
                addSnore(it)
            }
        }
    }

    fun updateSleep(sleep: SleepLocalData) {
        CoroutineScope(exceptionHandler).launch {
            sleepDataRepository.updateItem(sleep)

        }
    }

    fun addSnore(snore: SnoreItem) {
        CoroutineScope(exceptionHandler).launch {
            snoreRepository.addItems(snore)

        }
    }

    /**
     * The sleep's snoreItem is replaced with that night's snores from getSnoreData(). The sleep is
     * then marked sync = false and written back through updateSleep, which starts another
     * coroutine that is not awaited.
     */
    fun updateSnore(snore: SnoreItem) {
        CoroutineScope(exceptionHandler).launch {
            snoreRepository.updateItem(snore)
            // The snore list is read after the update, so the filtered set below includes the
            // changed snore.
            val snores = snoreRepository.getSnoreData()
            val sleep = sleepDataRepository.getFromClientId(snore.clientId)
            sleep?.apply {
                snoreItem = ArrayList(snores.filter { it.clientId == snore.clientId })
            }
            sleep?.apply {
                sync = false
            }
            sleep?.let {
                updateSleep(it)
            }
        }
    }

    /**
     * The function returns as soon as the inner coroutine is launched; the question is written
     * later, on that coroutine.
     */
    suspend fun updateAnserrs(question: String, clientId: String) {
        CoroutineScope(exceptionHandler).launch {
            sleepDataRepository.updateQuestion(clientId, question)
        }
    }

    fun addDailyLog(data: DailyLogData) {
        CoroutineScope(exceptionHandler).launch {
            dailyLogRepository.addItems(data)

        }
    }

    fun updateDailyLog(data: DailyLogData) {
        CoroutineScope(exceptionHandler).launch {
            dailyLogRepository.updateItem(data)
        }
    }

    fun deleteAll() {
        // Only the daily-log and sleep tables are cleared, in that order; snore rows are left in
        // place.
        CoroutineScope(exceptionHandler).launch {
            dailyLogRepository.clearTable()
            sleepDataRepository.clearTable()
        }
    }

    //endregion

    fun getDailyLogs() {
        // This uses launchApi with AUTH_TOKEN headers and posts results to the same
        // getDailyLogLiveData as the id-based overload.
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val headers = createRequestHeaders(authorization = token)
            val response =
                RetrofitManager.getInstance(getApplication()).launchApi.getDailyLogs(headers)
                    .await()

            if (isResponseSuccess(response)) {
                val dailyLogApiResponse = response.body()
                if (dailyLogApiResponse?.dailyData?.dailyLogData != null) {
                    getDailyLogLiveData.postValue(dailyLogApiResponse.dailyData)
                } else {
                    errorLiveData.postValue(dailyLogApiResponse?.dailyData?.message)
                }
            }else{
                // As in the id-based overload, a non-success response posts null.
                getDailyLogLiveData.postValue(null)
            }
        }
    }

    fun getUser() {
        // This uses launchApi with token headers but otherwise handles the response like
        // getUser(email, crmInstanceId), also writing USER_ID.
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val headers = createRequestHeaders(authorization = token)
            val userResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.getUser(headers)
                    .await()

            if (isResponseSuccess(userResponse)) {
                val userApiResponse = userResponse.body()
                if (userApiResponse?.userData != null) {
                    SharedPrefManager.getInstance(getApplication()).setPreference(
                        MyNightDriveConstants.USER_ID,
                        userApiResponse.userData?.data?.updateUser?.id
                    )
                    loginUserLiveData.postValue(userApiResponse.userData)

                } else {

                    errorLiveData.postValue(userApiResponse?.userData?.message)
                }
            }else{
                // A non-success response is only logged with its HTTP code; neither
                // loginUserLiveData nor errorLiveData is touched.
                MyNightDriveLog.e(msg = "getUser error code: ${userResponse.code()}")
            }

        }
    }

    fun updateUserBenchmarkIndex() {
    }

    fun deleteUser(phone: String, phoneCodeId: String, phoneCode: String) {
        isLoading.postValue(LoaderStatus.loading)
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            // The same map is used for both the request body and the headers.
            val map = mapOf("phone" to phone, "phoneCodeId" to phoneCodeId, "phoneCode" to phoneCode)
            val deleteUserRequestData = createRequestData(map)
            val headers = createRequestHeaders(map, token)
            val userResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.deleteUser(
                    deleteUserRequestData,
                    headers
                ).await()

            if (isResponseSuccess(userResponse)) {
                val userApiResponse = userResponse.body()
                // The server's message is posted on success, and it may be null.
                deleteUserLiveData.postValue(userApiResponse?.userData?.message)
            }
            isLoading.postValue(LoaderStatus.success)
        }
    }

    // 获取当前' App' 的基本版本信息
    fun getAppVersion() {
        // This is posted before the request, and success is posted after it, whether the response
        // was successful or not.
        isLoading.postValue(LoaderStatus.loading)
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            // The installed version code is sent as a string; for example, version code 42 becomes
            // "42".
            val map = mapOf("code" to AppUtils.getAppVersionCode().toString())
            val getAppVersionRequestData = createRequestData(map)
            val headers = createRequestHeaders(map, token)
            val appVersionResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.getAppVersion(
                    getAppVersionRequestData,
                    headers
                ).await()

            if (isResponseSuccess(appVersionResponse)) {
                val appVersionApiResponse = appVersionResponse.body()
                MyNightDriveLog.e(msg = "获取到的服务端App信息为: ${appVersionApiResponse?.appData?.data}")
                // A successful response with no appData posts null to appVersionLiveData.
                appVersionLiveData.postValue(appVersionApiResponse?.appData?.data)
            }
            isLoading.postValue(LoaderStatus.success)
        }
    }

    // 获取动态
    fun getIndexNews() {
        isLoading.postValue(LoaderStatus.loading)
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            // No body is sent, so headers are built from a null JSON object and the token alone.
            val headers = createRequestHeadersWithJsonObject(null, token)
            val indexNewsResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.getIndexNewsProd(headers
                ).await()

            if (isResponseSuccess(indexNewsResponse)) {
                val indexNewApiResponse = indexNewsResponse.body()
                // The news list is posted as returned and may be null.
                indexNewsLiveData.postValue(indexNewApiResponse?.indexNewsData?.data)
            }
            isLoading.postValue(LoaderStatus.success)
        }
    }

    // 获取经销商省市区信息
    fun getDealerAreaPCData() {
        // Like getAppVersion, this posts loading, then success after the request unless an
        // exception escapes the coroutine.
        isLoading.postValue(LoaderStatus.loading)
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val map = mapOf("" to "")
            val requestData = createRequestData(map)
            val headers = createRequestHeaders(map, token)
            val dealerAddressResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.getDealerAreaPCDataProd(
                    requestData,
                    headers
                ).await()

            if (isResponseSuccess(dealerAddressResponse)) {
                val dealerAddressApiResponse = dealerAddressResponse.body()
                MyNightDriveLog.e(msg = "获取到的经销商省市区信息为: ${dealerAddressApiResponse?.dealerAddress?.data}")
                // The map may be null when the payload is missing, which is why
                // dealerAddressLiveData is declared nullable.
                dealerAddressLiveData.postValue(dealerAddressApiResponse?.dealerAddress?.data)
            }
            isLoading.postValue(LoaderStatus.success)
        }
    }


    // 按省市获取经销商信息
    fun getDealerByProvinceCity(province: String, city: String) {
        // Loading is posted before the dealer lookup, and success is posted once the response has
        // been handled.
        isLoading.postValue(LoaderStatus.loading)
        CoroutineScope(exceptionHandler).launch {
            val token = sharedPrefManager.getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            // The province and city are sent both in the request body and through the header
            // helper, using this single map.
            val map = mapOf(
                "province" to province,
                "city" to city
            )
            val requestData = createRequestData(map)
            val headers = createRequestHeaders(map, token)
            val dealerListResponse =
                RetrofitManager.getInstance(getApplication()).launchApi.getDealerByProvinceCityProd(
                    requestData,
                    headers
                ).await()

            if (isResponseSuccess(dealerListResponse)) {
                val dealerListApiResponse = dealerListResponse.body()
                MyNightDriveLog.e(msg = "获取到的服务端App信息为: ${dealerListApiResponse?.dealerList?.data}")
                // The dealer list is posted even when null, so observers must handle an empty
                // result.
                dealerListLiveData.postValue(dealerListApiResponse?.dealerList?.data)
            }
            isLoading.postValue(LoaderStatus.success)
        }
    }

}
