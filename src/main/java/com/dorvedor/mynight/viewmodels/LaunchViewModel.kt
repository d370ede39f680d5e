/*
 * Runs the app's sign-up, login, password, phone and sleep-fetch requests and hands each result to
 * the screens through LiveData. Every request method first posts LoaderStatus.loading, then
 * launches a coroutine that awaits a call on RetrofitManager's launchApi. When isResponseSuccess
 * accepts the response, the coroutine stores the user id, tokens and flags through
 * getSharedPrefManager() and posts the payload to one of the LiveData fields below, or sends the
 * server's message to getErrorLiveData(). changePassword, changePhone, signUpPassword and getSleep
 * read the stored AUTH_TOKEN for their headers, so they rely on an earlier sign-up or login having
 * saved it. The login paths can skip the LiveData and open MainActivity directly when
 * checkIfUserIdMatchesWithPreviousLogin() is true.
 */
package com.dorvedor.mynight.viewmodels

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.RetrofitManager
import com.dorvedor.mynight.models.gson.launch.login.LoginData
import com.dorvedor.mynight.models.gson.launch.login.LoginDataDetail
import com.dorvedor.mynight.models.gson.launch.login.SignUpData
import com.dorvedor.mynight.models.gson.launch.login.WxUserInfo
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionData
import com.dorvedor.mynight.utils.Event
import com.dorvedor.mynight.views.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class LaunchViewModel(application: Application) : MyBaseViewModel(application) {
    @JvmField val signUpLiveData = MutableLiveData<SignUpData>()
    fun getSignUpLiveData() = signUpLiveData

    @JvmField val loginLiveData = MutableLiveData<LoginData>()
    fun getLoginLiveData() = loginLiveData

    @JvmField val forgotPasswordLiveData = MutableLiveData<String>()
    fun getForgotPasswordLiveData() = forgotPasswordLiveData

    @JvmField val resetPasswordLiveData = MutableLiveData<String>()
    fun getResetPasswordLiveData() = resetPasswordLiveData


    @JvmField val phoneCodeLiveData = MutableLiveData<String>()
    fun getPhoneCodeLiveData() = phoneCodeLiveData

    @JvmField val loginByPhoneData = MutableLiveData<Boolean>()
    fun getLoginByPhoneData() = loginByPhoneData

    @JvmField val signUpPasswordData = MutableLiveData<Boolean>()
    fun getSignUpPasswordData() = signUpPasswordData

    @JvmField val loginByPassword = MutableLiveData<LoginData>()
    fun getLoginByPassword() = loginByPassword

    /**
     * The sleep result is wrapped in Event, unlike the other streams, which carry raw values.
     */
    @JvmField val getSleepLiveData = MutableLiveData<Event<SleepSessionData>>()
    fun getGetSleepLiveData() = getSleepLiveData

    @JvmField val changePasswordLiveData = MutableLiveData<String>()
    fun getChangePasswordLiveData() = changePasswordLiveData

    @JvmField val changePhoneLiveData = MutableLiveData<String>()
    fun getChangePhoneLiveData() = changePhoneLiveData

    @JvmField val loginWxPhoneData = MutableLiveData<LoginDataDetail>()
    fun getLoginWxPhoneData() = loginWxPhoneData

    @JvmField val singnupByWxData = MutableLiveData<LoginData>()
    fun getSingnupByWxData() = singnupByWxData


    /**
     * Signs up with the caller's JSON unchanged. Stored preferences and the app-level user are
     * updated only when the response carries signUpData.data.
     */
    fun doSignUp(gsonObject: JsonObject) {
        isLoading().postValue(LoaderStatus.loading)
        // The scope's only context is getExceptionHandler(), so no dispatcher is set and launch
        // falls back to Dispatchers.Default. An exception thrown in the block, including one from
        // await(), goes to that handler instead of reaching the lines below.
        CoroutineScope(getExceptionHandler()).launch {
            // await() suspends until the Retrofit call completes and yields the whole Response, so
            // the HTTP status can still be checked by isResponseSuccess.
            val signUpResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .signUp(gsonObject)
                .await()

            signUpResponse.run {
                val signUpApiResponse = body()
                if (isResponseSuccess(this)) {
                    if (signUpApiResponse?.signUpData?.data != null) {
                        // The sign-up flag, user id and both tokens are written before
                        // signUpLiveData is posted, so they are already saved when observers run.
                        getSharedPrefManager().setPreference(
                            MyNightDriveConstants.IS_USER_SIGNUP,
                            true
                        )
                        getSharedPrefManager().setPreference(
                            MyNightDriveConstants.USER_ID,
                            signUpApiResponse?.signUpData?.data?.user?.id
                        )
                        getSharedPrefManager().setPreference(
                            MyNightDriveConstants.AUTH_TOKEN,
                            signUpApiResponse?.signUpData?.accessToken
                        )
                        getSharedPrefManager().setPreference(
                            MyNightDriveConstants.REFRESH_TOKEN,
                            signUpApiResponse?.signUpData?.refreshToken
                        )

                        signUpApiResponse?.signUpData?.data?.user?.let {
                            MyNightDriveApp.setUser(getApplication(), it)
                        }
                        getSignUpLiveData().postValue(signUpApiResponse?.signUpData)
                    } else {
                        // Here the HTTP call succeeded but carried no data, so the server's own
                        // message is shown as an error.
                        getErrorLiveData().postValue(signUpApiResponse?.signUpData?.message)
                    }
                }
            }
            // Means "request finished", not "request worked". It is posted after every outcome
            // that reaches this line, including when isResponseSuccess rejects the response.
            isLoading().postValue(LoaderStatus.success)
        }
    }

    /**
     * Logs in with the caller's JSON. On success it saves the session from
     * loginData.data.userSession, then either opens MainActivity or posts loginLiveData.
     */
    fun login(gsonObject: JsonObject) {
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            val loginResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .login(gsonObject)
                .await()
            loginResponse.run {
                val loginApiResponse = body()

                if (isResponseSuccess(this)) {
                    // This early return skips the loading update at the end of the block, so the
                    // loading status is reset here as well.
                    if (loginApiResponse?.loginData?.data == null) {
                        getErrorLiveData().postValue(loginApiResponse?.loginData?.message)
                        isLoading().postValue(LoaderStatus.success)
                        return@launch
                    }
                    getSharedPrefManager().setPreference(
                        MyNightDriveConstants.USER_ID,
                        loginApiResponse?.loginData?.data?.userSession?.user?.id
                    )
                    getSharedPrefManager().setPreference(
                        MyNightDriveConstants.AUTH_TOKEN,
                        loginApiResponse?.loginData?.data?.userSession?.accessToken
                    )
                    getSharedPrefManager().setPreference(
                        MyNightDriveConstants.REFRESH_TOKEN,
                        loginApiResponse?.loginData?.data?.userSession?.refreshToken
                    )

                    getSharedPrefManager().setPreference(MyNightDriveConstants.IS_USER_LOGIN, true)

                    // loginApiResponse can be read without ?. here because the null check above
                    // returns when it is null, which smart-casts the val.
                    val user = loginApiResponse.loginData?.data?.userSession?.user

                    if (user != null) {
                        MyNightDriveApp.setUser(getApplication(), user)
                        // When the same user logs in again, MainActivity starts straight away. The
                        // benchmark, loginLiveData and track-mode steps below are then skipped.
                        if (checkIfUserIdMatchesWithPreviousLogin()) {
                            MyNightDriveLog.d(
                                TAG,
                                "check if user id matches true"
                            )

                            startMainActivity()
                            return@launch
                        }
                        // The benchmark id is written only when present. A null benchmarkIndex
                        // leaves any earlier CURRENT_BENCHMARK_ID in place.
                        val benchmark = user.benchmarkIndex
                        if (benchmark != null) {
                            MyNightDriveLog.d(TAG, "benchmark index $benchmark")
                            getSharedPrefManager().setPreference(
                                MyNightDriveConstants.CURRENT_BENCHMARK_ID,
                                benchmark
                            )

                        }
                        getLoginLiveData().postValue(loginApiResponse?.loginData)

                        // IS_TRACK_MODE is set only when statusFlags and activeDeal are both
                        // non-null. For example, activeDeal 0 stores true and activeDeal 2 stores
                        // false. A null at either level leaves the stored value unchanged.
                        user.statusFlags?.let {
                            it.activeDeal?.let { it1 ->
                                if (it1 == 0) {
                                    getSharedPrefManager().setPreference(
                                        MyNightDriveConstants.IS_TRACK_MODE,
                                        true
                                    )
                                } else {
                                    getSharedPrefManager().setPreference(
                                        MyNightDriveConstants.IS_TRACK_MODE,
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            }
            isLoading().postValue(LoaderStatus.success)
        }
    }

    /**
     * Opens MainActivity from the Application context. Android requires FLAG_ACTIVITY_NEW_TASK for
     * that. Combined with CLEAR_TASK, it replaces the existing task, so Back does not return to
     * the launch screens.
     */
    fun startMainActivity() {
        val intent = Intent(getApplication<Application>(), MainActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        getApplication<Application>().startActivity(intent)

    }

    /**
     * Only posts the loading status and hands the work to forgotPasswordRequest. No completion
     * status is posted in this method.
     */
    fun forgotPassword(phone: String, phoneCodeId: String, phoneCode: String, password: String) {
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            forgotPasswordRequest(phone, password, phoneCodeId, phoneCode)
        }
    }


    /**
     * Sends the new password with the phone verification code. The request is authorised with the
     * stored AUTH_TOKEN, or an empty string when none is saved.
     */
    fun changePassword(phone: String, phoneCodeId: String, phoneCode: String, password: String) {
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            val authToken =
                getSharedPrefManager().getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val gsonObject = mapOf(
                "phone" to phone,
                "phoneCodeId" to phoneCodeId,
                "phoneCode" to phoneCode,
                "password" to password
            )
            // The same map produces both the request body and the headers. The token is given only
            // to createRequestHeaders.
            val gsonBody = gsonObject.createRequestData()
            val gsonHeader = gsonObject.createRequestHeaders(authToken)
            val changePasswordResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .changePassword(gsonBody, gsonHeader)
                .await()
            changePasswordResponse.run {
                val loginResponse = body()

                if (isResponseSuccess(this)) {
                    // Only loginData.message is passed on. If isResponseSuccess rejects the
                    // response, nothing is posted besides the loading reset.
                    getChangePasswordLiveData().postValue(loginResponse?.loginData?.message)
                }
            }
            isLoading().postValue(LoaderStatus.success)
        }
    }

    /**
     * Same flow as changePassword but without a password field. The reply's message goes to
     * changePhoneLiveData.
     */
    fun changePhone(phone: String, phoneCodeId: String, phoneCode: String) {
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            val authToken =
                getSharedPrefManager().getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val gsonObject = mapOf(
                "phone" to phone,
                "phoneCodeId" to phoneCodeId,
                "phoneCode" to phoneCode
            )
            val gsonBody = gsonObject.createRequestData()
            val gsonHeader = gsonObject.createRequestHeaders(authToken)
            val changePasswordResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .changePhone(gsonBody, gsonHeader)
                .await()
            changePasswordResponse.run {
                val loginResponse = body()

                if (isResponseSuccess(this)) {
                    getChangePhoneLiveData().postValue(loginResponse?.loginData?.message)
                }
            }
            isLoading().postValue(LoaderStatus.success)
        }
    }


    /**
     * Success is judged by the code inside the payload as well as by isResponseSuccess.
     */
    fun resetPassword(gsonObject: JsonObject) {
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            val forgotPasswordResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .resetPassword(gsonObject)
                .await()
            forgotPasswordResponse.run {
                val forgotPasswordApiResponse = body()
                if (isResponseSuccess(this)) {
                    // A payload code of 200 posts the inner data.message as the result. Any other
                    // code, for example 400, posts the outer loginData.message as an error.
                    if (forgotPasswordApiResponse?.loginData?.data?.code == 200) {
                        getResetPasswordLiveData().postValue(forgotPasswordApiResponse?.loginData?.data?.message)
                    } else {
                        getErrorLiveData().postValue(forgotPasswordApiResponse?.loginData?.message)
                    }
                }
            }
            isLoading().postValue(LoaderStatus.success)
        }
    }

    /**
     * Starts getPhoneCodeRequest. Only the loading status is posted here.
     */
    fun getPhoneCode(phone: String) {
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            getPhoneCodeRequest(phone)
        }
    }

    /**
     * Starts loginByPhoneRequest with the phone, the code id and the code. Only the loading status
     * is posted here.
     */
    fun loginByPhone(phone: String, phoneCodeId: String, phoneCode: String) {
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            loginByPhoneRequest(phone, phoneCodeId, phoneCode)
        }
    }

    //注册设置密码
    fun signUpPassword(password: String) {
        // The one-field map is sent with the stored AUTH_TOKEN, so sign-up must already have saved
        // a token.
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            val authToken =
                getSharedPrefManager().getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            val gsonObject = mapOf(
                "password" to password
            )
            val gsonBody = gsonObject.createRequestData()
            val gsonHeader = gsonObject.createRequestHeaders(authToken)
            val signUpPasswordResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .signUpPassword(gsonBody, gsonHeader)
                .await()
            signUpPasswordResponse.run {
                val signUpPasswordApiResponse = body()
                if (isResponseSuccess(this)) {
                    val data = signUpPasswordApiResponse?.loginData?.data

                    MyNightDriveLog.e(msg = "接口调用成功singnUpPassword $data")
                    // true is posted on any accepted response. The returned data is only logged,
                    // not checked.
                    getSignUpPasswordData().postValue(true)
                }
            }
            isLoading().postValue(LoaderStatus.success)
        }
    }

    /**
     * 密码登录
     */
    fun loginByPassword(phone: String, password: String) {
        // Starts loginByPasswordRequest. Only the loading status is posted in this method.
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            loginByPasswordRequest(phone, password)
        }
    }

    /**
     * 获取睡眠
     */
    fun getSleep() {
        // Fetches sleep sessions of type sleepAnalysis using the stored token.
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            val authToken =
                getSharedPrefManager().getPreference(MyNightDriveConstants.AUTH_TOKEN) ?: ""
            // Requires a user already set through MyNightDriveApp.setUser. Otherwise !! throws
            // inside the coroutine and the exception handler takes over.
            val userId = MyNightDriveApp.getUser(getApplication())!!.id
            val gsonObject = mapOf(
                "crmId" to "",
                "sessionType" to "sleepAnalysis"
            )
            val gsonBody = gsonObject.createRequestData()
            val gsonHeader = gsonObject.createRequestHeaders(authToken)
            val getSleepResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .getSleep(gsonBody, gsonHeader)
                .await()
            getSleepResponse.run {
                val getSleepApiResponse = body()
                if (isResponseSuccess(this)) {
                    MyNightDriveLog.e(msg = "接口调用成功getSleep")
                    // A non-null data field makes the sleepData non-null, which the !! below
                    // relies on. The data is stored app-wide before it is posted, so it can be
                    // read from MyNightDriveApp as well as from the event.
                    if (getSleepApiResponse?.sleepData?.data != null) {
                        MyNightDriveApp.setSleep(getApplication(), getSleepApiResponse.sleepData!!)
                        getGetSleepLiveData().postValue(Event(getSleepApiResponse.sleepData!!))
                    } else {
                        getErrorLiveData().postValue(getSleepApiResponse?.sleepData?.message)
                    }
                }
            }
            isLoading().postValue(LoaderStatus.success)
        }
    }


    fun loginByWx(code: String) {
        // Starts loginByWxRequest with the code. Only the loading status is posted here.
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            loginByWxRequest(code)
        }
    }

    /**
     * 微信注册
     */
    fun singnupByWx(phone: String, phoneCodeId: String, phoneCode: String) {
        // Builds its JSON body directly instead of calling createRequestData, because the map
        // holds a nested object.
        isLoading().postValue(LoaderStatus.loading)
        CoroutineScope(getExceptionHandler()).launch {
            // WX_USER_INFO holds a JSON string. It is parsed back into WxUserInfo below, so it is
            // serialized as a nested object instead of a quoted string. With no stored value, the
            // empty-string fallback is passed to the parser.
            val wxUserInfo = getSharedPrefManager().getPreference(MyNightDriveConstants.WX_USER_INFO) ?: ""
            val gsonObject = mapOf(
                "phone" to phone,
                "phoneCodeId" to phoneCodeId,
                "phoneCode" to phoneCode,
                "wxUserInfo" to GsonUtils.fromJson(wxUserInfo, WxUserInfo::class.java),
                "operatingSystem" to DeviceUtils.getSDKVersionName(),
                "deviceModel" to DeviceUtils.getModel()
            )
            val strEntity = GsonUtils.toJson(gsonObject)
            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val gsonBody = RequestBody.create(mediaType, strEntity)
            // Unlike the other authorised calls, no token is passed to createRequestHeaders.
            val gsonHeader = gsonObject.createRequestHeaders()
            val singnupByWxResponse = RetrofitManager.getInstance(getApplication()).launchApi
                .singnupByWx(gsonBody, gsonHeader)
                .await()
            singnupByWxResponse.run {
                val singnupByWxApiResponse = body()

                if (isResponseSuccess(this)) {
                    val data = singnupByWxApiResponse?.loginData?.data
                    MyNightDriveLog.e(msg = "接口调用成功loginByPassword $data")
                    // A reply with no data ends the flow with only the loading reset. No error
                    // message is posted.
                    if (data == null) {
                        isLoading().postValue(LoaderStatus.success)
                        return@launch
                    }

                    getSharedPrefManager().setPreference(
                        MyNightDriveConstants.USER_ID,
                        singnupByWxApiResponse?.loginData?.data?.userSession?.user?.id
                    )
                    // The access token is read from data.accessToken, while the user id and
                    // refresh token come from data.userSession.
                    getSharedPrefManager().setPreference(
                        MyNightDriveConstants.AUTH_TOKEN,
                        singnupByWxApiResponse?.loginData?.data?.accessToken
                    )
                    getSharedPrefManager().setPreference(
                        MyNightDriveConstants.REFRESH_TOKEN,
                        singnupByWxApiResponse?.loginData?.data?.userSession?.refreshToken
                    )

                    getSharedPrefManager().setPreference(MyNightDriveConstants.IS_USER_LOGIN, true)

                    val user = data.userSession?.user
                    // When no user is returned, the tokens stay stored and the raw loginData is
                    // still posted, but the user, MainActivity and track-mode steps are skipped.
                    if (user == null) {
                        getSingnupByWxData().postValue(singnupByWxApiResponse?.loginData)
                        isLoading().postValue(LoaderStatus.success)
                        return@launch
                    }
                    MyNightDriveApp.setUser(getApplication(), user)
                    if (checkIfUserIdMatchesWithPreviousLogin()) {
                        MyNightDriveLog.d(
                            TAG,
                            "check if user id matches true"
                        )
                        startMainActivity()
                        return@launch
                    }
                    // Same rule as in login: activeDeal 0 turns track mode on, any other non-null
                    // value turns it off, and null leaves it unchanged.
                    user.statusFlags?.let {
                        it.activeDeal?.let { it1 ->
                            if (it1 == 0) {
                                getSharedPrefManager().setPreference(
                                    MyNightDriveConstants.IS_TRACK_MODE,
                                    true
                                )
                            } else {
                                getSharedPrefManager().setPreference(
                                    MyNightDriveConstants.IS_TRACK_MODE,
                                    false
                                )
                            }
                        }
                    }
                    // The loading status is posted here because the return that follows skips the
                    // last line. That last line runs only when isResponseSuccess rejects the
                    // response.
                    getSingnupByWxData().postValue(singnupByWxApiResponse?.loginData)
                    isLoading().postValue(LoaderStatus.success)
                    return@launch
                }
            }
            isLoading().postValue(LoaderStatus.success)
        }
    }
}
