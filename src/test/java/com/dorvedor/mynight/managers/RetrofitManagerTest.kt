/*
 * Checks one signed call end to end. A local HTTP server on a free port stands in for the auth
 * domain, RetrofitUrlManager points launchApi at it, and MyBaseViewModel builds the request body
 * and headers. The server handler stores the path, headers and body in locals that the assertions
 * read after await returns, and replies with a fixed JSON envelope that must come back parsed. The
 * domain is overridden only after getInstance, and the server is stopped in finally so that a
 * failed assertion does not leave the port bound.
 */
package com.dorvedor.mynight.managers

import com.dorvedor.mynight.R
import com.dorvedor.mynight.viewmodels.MyBaseViewModel
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class RetrofitManagerTest {

    @Test
    fun launchCallGoesToTheDomainsBaseUrlSignedAsTheViewModelBuildsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The handler thread writes these locals before it sends the reply, so they are set by the
        // time await returns.
        var path = ""
        var body = ""
        lateinit var headers: Headers
        // A second server in place of the one the settings name, under a path of its own.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                path = ex.requestURI.path
                headers = ex.requestHeaders
                body = String(ex.requestBody.readAllBytes())
                // The reply uses the statusCode/message/data envelope, and its data.id is what the
                // first assertion reads through loginData.
                val reply = """{"statusCode":200,"message":"sent","data":{"id":"code-1"}}""".toByteArray()
                ex.responseHeaders.set("Content-Type", "application/json")
                ex.sendResponseHeaders(200, reply.size.toLong())
                ex.responseBody.use { it.write(reply) }
            }
            start()
        }
        try {
            val launchApi = RetrofitManager.getInstance(app).launchApi
            // After getInstance, which registers the domains from the settings.
            RetrofitUrlManager.getInstance().putDomain("auth", "http://127.0.0.1:${server.address.port}/api/")
            val viewModel = MyBaseViewModel(app)
            val data = mapOf("phone" to "13800000005")
            val response = runBlocking {
                launchApi.getPhoneCode(viewModel.createRequestData(data), viewModel.createRequestHeaders(data, "token-5")).await()
            }

            assertEquals("code-1", response.body()!!.loginData!!.data!!.id)
            // The /api/ prefix comes from the overridden base URL, so this shows the call was
            // rewritten to the domain's address.
            assertEquals("/api/auth/getPhoneCode", path)
            assertEquals("""{"phone":"13800000005"}""", body)
            // The Domain-Name header only picks the base URL inside the client, so it must not
            // reach the server.
            assertNull(headers.getFirst("Domain-Name"))
            assertEquals(app.getString(R.string.key), headers.getFirst("x-api-key"))
            assertEquals("token-5", headers.getFirst("Authorization"))
            assertEquals("Android", headers.getFirst("os"))
            val version = headers.getFirst("version")
            assertEquals("1.0.0", version)
            // The signature is the MD5 of the version, os, time and the base64 of the body sent.
            val text = "myNight$version@os=Android@version=$version@timestamp=${headers.getFirst("timestamp")}" +
                "@examplevendor@params=${Base64.getEncoder().encodeToString(body.toByteArray())}@examplepartner"
            // Each digest byte is formatted as two lowercase hex digits, which gives a
            // 32-character string to compare with the signature header.
            val md5 = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
            assertEquals(md5, headers.getFirst("signature"))
        } finally {
            server.stop(0)
        }
    }
}
