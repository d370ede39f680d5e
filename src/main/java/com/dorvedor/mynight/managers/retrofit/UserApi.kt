/*
 * Declares user, sleep, payload and daily log endpoints that take no per-call headers, plus a
 * token refresh call. All but one return a Deferred Retrofit Response; deleting sleep sessions is
 * a suspend call that yields the raw body.
 */
package com.dorvedor.mynight.managers.retrofit

import com.google.gson.JsonObject
import com.dorvedor.mynight.models.response.DailyLogApiResponse
import com.dorvedor.mynight.models.response.DailyLogGetApiResponse
import com.dorvedor.mynight.models.response.RefreshTokenApiResponse
import com.dorvedor.mynight.models.response.SleepApiResponse
import com.dorvedor.mynight.models.response.UserApiResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @POST("auth/refresh-token")
    fun refreshToken(@Body gsonObject: JsonObject): Deferred<Response<RefreshTokenApiResponse>>

    /**
     * The same name id fills the path with the user and the query with the sessions, e.g. user u1
     * and session s9 give sleeps-node/user/u1/type/sleepAnalysis?id=s9.
     */
    @DELETE("sleeps-node/user/{id}/type/sleepAnalysis")
    suspend fun deleteSleepSession(
        @Path("id") userId: String,
        @Query("id") sleepSessionIds: String
    ): Response<ResponseBody>

    /**
     * Retrofit throws on a null path value, so both arguments need values despite their nullable
     * types.
     */
    @GET("users-node/{email}/crm/{crmInstanceId}")
    fun getUser(
        @Path("email") email: String?,
        @Path("crmInstanceId") crmInstanceId: String?
    ): Deferred<Response<UserApiResponse>>

    @POST("users-node")
    fun saveUser(@Body gsonObject: JsonObject): Deferred<Response<UserApiResponse>>

    @POST("sleeps-node")
    fun saveSleep(@Body gsonObject: JsonObject): Deferred<Response<SleepApiResponse>>

    @POST("payloads-node")
    fun sendPayload(@Body gsonObject: JsonObject): Deferred<Response<SleepApiResponse>>

    @GET("sleeps-node/user/{id}")
    fun getSleep(@Path("id") email: String): Deferred<Response<SleepApiResponse>>

    @POST("dailylogs-node")
    fun saveDailyLog(@Body gsonObject: JsonObject): Deferred<Response<DailyLogApiResponse>>

    @GET("dailylogs-node/user/{id}")
    fun getDailyLogs(@Path("id") id: String): Deferred<Response<DailyLogGetApiResponse>>
}
