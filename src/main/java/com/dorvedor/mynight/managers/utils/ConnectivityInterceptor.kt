/*
 * Checks the network before each call goes further down the OkHttp chain, so later interceptors
 * and the server are reached only when ConnectionCheckUtils.checkOnline returns true.
 */
package com.dorvedor.mynight.managers.utils

import android.content.Context
import com.dorvedor.mynight.utils.ConnectionCheckUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request before it is sent when the device is offline, with NoConnectivityException,
 * whose message is the localised "no internet connection" text.
 */
class ConnectivityInterceptor(context: Context) : Interceptor {

    /**
     * Keeps the application context, so an Activity passed in is not held.
     */
    private val appContext: Context = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!ConnectionCheckUtils.checkOnline(appContext)) {
            throw NoConnectivityException(appContext)
        }
        return chain.proceed(chain.request())
    }
}
