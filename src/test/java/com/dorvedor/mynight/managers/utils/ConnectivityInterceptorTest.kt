/*
 * Checks that ConnectivityInterceptor lets a request through while a network is active. It must
 * throw NoConnectivityException once Robolectric's ConnectivityManager reports no active network.
 * A local server counts the requests that actually arrive, so a final count of 1 proves the
 * offline call was stopped inside the client and never opened a connection.
 */
package com.dorvedor.mynight.managers.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.dorvedor.mynight.R
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ConnectivityInterceptorTest {

    @Test
    fun offlineCallFailsBeforeReachingTheServerAndOnlineCallGoesThrough() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The counter is atomic because the handler increments it on the server's thread while the
        // test thread reads it.
        val hits = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                hits.incrementAndGet()
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            val client = OkHttpClient.Builder().addInterceptor(ConnectivityInterceptor(app)).build()
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/auth/getPhoneCode").build()

            // The online call runs first, while the default shadow network is active, and use
            // closes the response.
            assertEquals(200, client.newCall(request).execute().use { it.code })

            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, as in flight mode.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            try {
                client.newCall(request).execute()
                fail("an offline call must not go out")
            } catch (e: NoConnectivityException) {
                // The exception carries the app's own no-connection string as its message.
                assertEquals(app.getString(R.string.no_internet_connection), e.message)
            }
            assertEquals(1, hits.get())
        } finally {
            server.stop(0)
        }
    }
}
