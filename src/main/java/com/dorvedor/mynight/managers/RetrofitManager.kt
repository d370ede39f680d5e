/*
 * Builds and hands out two Retrofit clients whose state lives in the companion object and is
 * shared by every RetrofitManager. getInstance creates the singleton on first use, and initManager
 * builds the default client: it sends the API key, lets RetrofitUrlManager switch base URLs by
 * domain name, and decodes the sign-up, login, version, news and dealer responses. getuserApi
 * lazily builds a second client on base_url that also sends the access token and a locale query
 * parameter. clearAll drops only the singleton, and logout drops only the user client, so each is
 * rebuilt on its next use. Outside production mode, both clients also log and capture traffic.
 */
package com.dorvedor.mynight.managers

import android.content.Context
import android.content.ContextWrapper
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveEnv
import com.dorvedor.mynight.managers.retrofit.LaunchApi
import com.dorvedor.mynight.managers.retrofit.UserApi
import com.dorvedor.mynight.managers.utils.ConnectivityInterceptor
import com.dorvedor.mynight.models.response.AppVersionApiResponse
import com.dorvedor.mynight.models.response.DailyLogApiResponse
import com.dorvedor.mynight.models.response.DailyLogGetApiResponse
import com.dorvedor.mynight.models.response.DealerAddressApiResponse
import com.dorvedor.mynight.models.response.DealerListApiResponse
import com.dorvedor.mynight.models.response.IndexNewsApiResponse
import com.dorvedor.mynight.models.response.LoginApiResponse
import com.dorvedor.mynight.models.response.RefreshTokenApiResponse
import com.dorvedor.mynight.models.response.SignUpApiResponse
import com.dorvedor.mynight.models.response.SleepApiResponse
import com.dorvedor.mynight.models.response.UserApiResponse
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The constructor context becomes baseContext, which getuserApi and the connectivity check use.
 */
class RetrofitManager(context: Context) : ContextWrapper(context) {

    /**
     * Builds the user client only when userRetrofit is null and otherwise returns the cached one,
     * so the context and base URL from the first build stay in use until logout clears it.
     */
    private fun getUserRetrofit(context: Context): Retrofit {

        // Read on every call, but used only when a new client is built.
        val apiKey= context.getString(R.string.key)

        if (userRetrofit == null) {
            val base_url = baseContext.getString(R.string.base_url)
             // Runs on every request, so the Authorization value is whatever token MyNightDriveApp
             // holds at send time, not at build time.
             val headerInterceptor = Interceptor {
                val request = it.request().newBuilder()
                    .header("Accept", "*/*")
                    .header("Content-Type", "application/json")
                    .header("Authorization", MyNightDriveApp.getAccessToken(context))
                    .header("x-api-key",apiKey)
                    .build()
                it.proceed(request)
            }

            // The language is read per request, so a change of currentLang applies to the next
            // call without rebuilding the client. For example, a request to base_url plus "user"
            // with the language "de" goes out with "?locale=de" appended, or "&locale=de" if the
            // URL already has a query.
            val language = Interceptor {
                //adds locale query param to URl
                val lang = MyNightDriveApp.currentLang
                var request: Request = it.request()
                val url = request.url
                    .newBuilder()
                    .addQueryParameter("locale", lang)
                    .build()
                request = request.newBuilder()
                    .url(url)
                    .build()
                it.proceed(request)

            }
            // Only the five response types registered here get custom deserializers on this
            // client; any other type falls back to Gson's default mapping.
            val builder = GsonBuilder()
            builder.registerTypeAdapter(
                RefreshTokenApiResponse::class.java,
                RefreshTokenApiResponse.RefreshTokenApiDeserializer()
            )
            builder.registerTypeAdapter(
                UserApiResponse::class.java,
                UserApiResponse.UserDataApiDeserializer()
            )
            builder.registerTypeAdapter(
                SleepApiResponse::class.java,
                SleepApiResponse.SleepApiDeserializer()
            )

            builder.registerTypeAdapter(
                DailyLogApiResponse::class.java,
                DailyLogApiResponse.DailyLogApiDeserializer()
            )

            builder.registerTypeAdapter(
                DailyLogGetApiResponse::class.java,
                DailyLogGetApiResponse.DailyLogApiDeserializer()
            )

            val gson = builder.create()

            // OkHttp runs these interceptors in the order they are added: headers, then
            // connectivity, then locale, then the debug ones.
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(ConnectivityInterceptor(baseContext))
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
            // Added after the header and connectivity interceptors, so the locale parameter is
            // appended after those two have run.
            httpClient.addInterceptor(language)

            // The capture and logging interceptors are added for any environment string that
            // differs from PROD_MODE, not just for one named debug value.
            if (MyNightDriveEnv.PROD_MODE != baseContext.getString(R.string.environment)) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                // keep credentials out of the log output
                logging.redactHeader("Authorization")
                logging.redactHeader("x-api-key")
                // Added last, so both of these see the request with its final headers and locale
                // parameter.
                httpClient.addInterceptor(getChucker(context))
                httpClient.addInterceptor(logging)

            }
            userRetrofit = Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(httpClient.build())
                .build()

        }
        // Cannot be null at this point, because the block above assigns it whenever it was null.
        return userRetrofit!!
    }

    /**
     * Uses the lateinit defaultRetrofit, so reading this before getInstance has run initManager
     * throws. Each read creates a new proxy over the same client.
     */
    val launchApi: LaunchApi get() {
        return defaultRetrofit.create<LaunchApi>(LaunchApi::class.java)
    }

    /**
     * Each call creates a new UserApi proxy, but they all share the cached user client.
     */
    fun getuserApi(): UserApi {
        return getUserRetrofit(baseContext).create<UserApi>(UserApi::class.java)

    }

    /**
     * Clears only the singleton. The next getInstance rebuilds defaultRetrofit and registers the
     * domains again, while userRetrofit stays as it is.
     */
    fun clearAll() {
        instance = null
    }

    /**
     * The next getuserApi call rebuilds the user client from scratch.
     */
    fun logout(){
        userRetrofit=null
    }
    companion object {
        private const val api_key = "YOUR_API_KEY"
        private lateinit var defaultRetrofit: Retrofit
        private var userRetrofit: Retrofit? = null
        private var instance: RetrofitManager? = null

        /**
         * Creates the manager and the default client on the first call only. Later calls ignore
         * their context argument.
         */
        fun getInstance(context: Context): RetrofitManager {
            if (instance == null) {
                RetrofitManager.initManager(context)
            }
            return instance!!
        }

        /**
         * A new collector and interceptor are built on each call, once per client build. Captured
         * data is kept for one hour with no notification, and bodies are cut off at 250,000 bytes.
         */
        fun getChucker(context: Context): ChuckerInterceptor {
            val collector = ChuckerCollector(
                context = context,
                // Toggles visibility of the push notification
                showNotification = false,
                // Allows to customize the retention period of collected data
                retentionPeriod = RetentionManager.Period.ONE_HOUR
            )

            return ChuckerInterceptor.Builder(context)
                .collector(collector)
                .maxContentLength(250_000L)
                .redactHeaders("x-api-key", "Bearer", "Authorization")
                .alwaysReadResponseBody(true)
                .build()
        }


        /**
         * Assigns instance before building the client, so the instance!! in getInstance is
         * non-null once this returns.
         */
        private fun initManager(context: Context) {
            instance = RetrofitManager(context)
            val key = context.getString(R.string.key)
            // Unlike the user client, this one sends only the API key and no Authorization header.
            val headerInterceptor = Interceptor {
                val request = it.request().newBuilder()
                    .header("Accept", "*/*")
                    .header("Content-Type", "application/json")
                    .header("x-api-key", key)
                    .build()
                it.proceed(request)
            }

                // Wrapping the builder with RetrofitUrlManager lets a request be sent to one of
                // the domains registered below instead of auth_base_url.
                var builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(TokenOutInterceptor())
                    .addInterceptor(ConnectivityInterceptor(context))
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(200, TimeUnit.SECONDS)

            if (MyNightDriveEnv.PROD_MODE != context.getString(R.string.environment)) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                // keep credentials out of the log output
                logging.redactHeader("Authorization")
                logging.redactHeader("x-api-key")
                // Here logging is added before the capture interceptor, the reverse of the order
                // in the user client.
                builder.addInterceptor(logging)
                builder.addInterceptor(getChucker(context))
            }

            // Registers deserializers for a superset of the user client's types, adding version,
            // sign-up, login, news and dealer responses.
            val builder1 = GsonBuilder()
                .registerTypeAdapter(
                    AppVersionApiResponse::class.java,
                    AppVersionApiResponse.AppVersionApiDeserializer()
                )
                .registerTypeAdapter(
                    SignUpApiResponse::class.java,
                    SignUpApiResponse.SignUpApiDeserializer()
                )
                .registerTypeAdapter(
                    LoginApiResponse::class.java,
                    LoginApiResponse.LoginApiDeserializer()
                )
                .registerTypeAdapter(
                    RefreshTokenApiResponse::class.java,
                    RefreshTokenApiResponse.RefreshTokenApiDeserializer()
                )
                .registerTypeAdapter(
                    UserApiResponse::class.java,
                    UserApiResponse.UserDataApiDeserializer()
                )
                .registerTypeAdapter(
                    SleepApiResponse::class.java,
                    SleepApiResponse.SleepApiDeserializer()
                )
                .registerTypeAdapter(
                    DailyLogApiResponse::class.java,
                    DailyLogApiResponse.DailyLogApiDeserializer()
                )
                .registerTypeAdapter(
                    DailyLogGetApiResponse::class.java,
                    DailyLogGetApiResponse.DailyLogApiDeserializer()
                )
                .registerTypeAdapter(
                    IndexNewsApiResponse::class.java,
                    IndexNewsApiResponse.IndexNewsApiDeserializer()
                )
                .registerTypeAdapter(
                    DealerAddressApiResponse::class.java,
                    DealerAddressApiResponse.DealerAddressApiDeserializer()
                )
                .registerTypeAdapter(
                    DealerListApiResponse::class.java,
                    DealerListApiResponse.DealerListApiDeserializer()
                )

            val gson = builder1.create()

            // auth_base_url is the default base for every interface created from this client,
            // including LaunchApi.
            defaultRetrofit = Retrofit.Builder()
                .baseUrl(context.getString(R.string.auth_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(builder.build())
                .build()


            // Domains are looked up by name when each request is sent, so registering them after
            // the client is built still takes effect. A repeated name overwrites the earlier URL.
            RetrofitUrlManager.getInstance().putDomain("auth",context.getString(R.string.auth_base_url))
            RetrofitUrlManager.getInstance().putDomain("dailylogs_node",context.getString(R.string.dailylogs_node_base_url))
            RetrofitUrlManager.getInstance().putDomain("payloads_node",context.getString(R.string.payloads_node_base_url))
            RetrofitUrlManager.getInstance().putDomain("sleeps_node",context.getString(R.string.sleeps_node_base_url))
            RetrofitUrlManager.getInstance().putDomain("users_node",context.getString(R.string.users_node_base_url))
            RetrofitUrlManager.getInstance().putDomain("news_node",context.getString(R.string.news_node_base_url))
        }
    }
}
