/*
 * Declares the Retrofit endpoints for sign-in, sign-up, password and phone changes, dealer lookup,
 * news, user profile, sleep, payload, daily log and app version calls. Every method is a POST
 * returning a Deferred, which callers await to get the Retrofit Response with its status and
 * parsed body. Most calls carry a static Domain-Name header naming a service group, plus per-call
 * headers from a map; signUp, login and resetPassword carry neither. Several endpoints come in
 * Prod and Debug pairs that differ only by an extra uat path segment, and the caller picks one.
 */
package com.dorvedor.mynight.managers.retrofit

import com.google.gson.JsonObject
import com.dorvedor.mynight.models.response.AppVersionApiResponse
import com.dorvedor.mynight.models.response.DailyLogApiResponse
import com.dorvedor.mynight.models.response.DailyLogGetApiResponse
import com.dorvedor.mynight.models.response.DealerAddressApiResponse
import com.dorvedor.mynight.models.response.DealerListApiResponse
import com.dorvedor.mynight.models.response.IndexNewsApiResponse
import com.dorvedor.mynight.models.response.LoginApiResponse
import com.dorvedor.mynight.models.response.SignUpApiResponse
import com.dorvedor.mynight.models.response.SleepApiResponse
import com.dorvedor.mynight.models.response.UserApiResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves each against the base URL's path.
 */
interface LaunchApi {
    /**
     * Retrofit rejects a null value in the header map, so although the type allows null, each
     * entry must hold a value.
     */
    @Headers("Domain-Name: auth")
    @POST("auth/loginByWx")
    fun loginByWx(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    /**
     * Production dealer search by province and city; the Debug twin below adds uat to the path and
     * returns the same response type.
     */
    @Headers("Domain-Name: auth")
    @POST("dealer-node/getDealerByProvinceCity")
    fun getDealerByProvinceCityProd(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<DealerListApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("dealer-node/uat/getDealerByProvinceCity")
    fun getDealerByProvinceCityDebug(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<DealerListApiResponse>>

    /**
     * Same production and uat split for getDealerAreaPCData.
     */
    @Headers("Domain-Name: auth")
    @POST("dealer-node/getDealerAreaPCData")
    fun getDealerAreaPCDataProd(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<DealerAddressApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("dealer-node/uat/getDealerAreaPCData")
    fun getDealerAreaPCDataDebug(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<DealerAddressApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("auth/loginByPassword")
    fun loginByPassword(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    /**
     * The phone code request reuses the login response type.
     */
    @Headers("Domain-Name: auth")
    @POST("auth/getPhoneCode")
    fun getPhoneCode(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    /**
     * Takes a raw RequestBody instead of a JsonObject, so the caller sets the content type and
     * encoding of the sign-up payload.
     */
    @Headers("Domain-Name: auth")
    @POST("auth/singnupByWx")
    fun singnupByWx(
        @Body data: RequestBody,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("auth/loginByPhone")
    fun loginByPhone(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("auth/changePhone")
    fun changePhone(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("auth/forgetPassword")
    fun forgotPassword(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("auth/changePassword")
    fun changePassword(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    @Headers("Domain-Name: auth")
    @POST("auth/singnupPassword")
    fun signUpPassword(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<LoginApiResponse>>

    /**
     * This and login send no Domain-Name header and no per-call headers.
     */
    @POST("auth/signup-node")
    fun signUp(@Body gsonObject: JsonObject): Deferred<Response<SignUpApiResponse>>

    @POST("auth/login-node")
    fun login(@Body gsonObject: JsonObject): Deferred<Response<LoginApiResponse>>

    /**
     * The news pair differs by uat versus prod in the path and sends no body.
     */
    @Headers("Domain-Name: news_node")
    @POST("news-node/uat/getIndexNews")
    fun getIndexNewsDebug(@HeaderMap headerMap: Map<String, String?>): Deferred<Response<IndexNewsApiResponse>>

    @Headers("Domain-Name: news_node")
    @POST("news-node/prod/getIndexNews")
    fun getIndexNewsProd(@HeaderMap headerMap: Map<String, String?>): Deferred<Response<IndexNewsApiResponse>>

    /**
     * Sends no body; the request carries only the header map.
     */
    @Headers("Domain-Name: users_node")
    @POST("users-node/getUser")
    fun getUser(@HeaderMap headerMap: Map<String, String?>): Deferred<Response<UserApiResponse>>

    @Headers("Domain-Name: users_node")
    @POST("users-node/saveUser")
    fun saveUser(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<UserApiResponse>>

    @Headers("Domain-Name: users_node")
    @POST("users-node/deleteUser")
    fun deleteUser(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<UserApiResponse>>

    /**
     * Saving and reading sleep share the sleeps_node group and one response type.
     */
    @Headers("Domain-Name: sleeps_node")
    @POST("sleeps-node/user/saveSleep")
    fun saveSleep(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<SleepApiResponse>>

    @Headers("Domain-Name: sleeps_node")
    @POST("sleeps-node/user/getSleep")
    fun getSleep(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<SleepApiResponse>>

    /**
     * Sending a payload decodes its reply as SleepApiResponse, like the sleep calls.
     */
    @Headers("Domain-Name: payloads_node")
    @POST("payloads-node/savePayload")
    fun sendPayload(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<SleepApiResponse>>

    @Headers("Domain-Name: dailylogs_node")
    @POST("dailylogs-node/saveDailyLog")
    fun saveDailyLog(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<DailyLogApiResponse>>

    /**
     * Daily logs are fetched with headers alone and come back as a different type from
     * saveDailyLog.
     */
    @Headers("Domain-Name: dailylogs_node")
    @POST("dailylogs-node/getDailyLog")
    fun getDailyLogs(
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<DailyLogGetApiResponse>>

    /**
     * Like signUp and login, password reset goes out without a Domain-Name header or header map.
     */
    @POST("auth/reset-password/change")
    fun resetPassword(@Body gsonObject: JsonObject): Deferred<Response<LoginApiResponse>>

    /**
     * The version check posts a JSON body with headers and returns AppVersionApiResponse.
     */
    @Headers("Domain-Name: auth")
    @POST("auth/getAppVersion")
    fun getAppVersion(
        @Body gsonObject: JsonObject,
        @HeaderMap headerMap: Map<String, String?>
    ): Deferred<Response<AppVersionApiResponse>>
}
