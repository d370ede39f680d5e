/*
 * Reads each response body once, logs it, and opens the login page on the main thread when two
 * things hold: the JSON has no object or array under data, and its message contains the
 * token-expiry text. The body is then rebuilt from the string, so callers still receive it
 * whatever parsing did.
 */
package com.dorvedor.mynight.managers

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.helpers.MyNightDriveLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

class TokenOutInterceptor : Interceptor {

    val gson: Gson by lazy { Gson() }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.body == null || response.body!!.contentType() == null) {
            return response // 没有 body 或 contentType，直接返回
        }

        // 读取原始 body 内容（只读一次，否则会被消耗）
        val contentType = response.body!!.contentType()
        // string() buffers the whole body in memory, decoding it with the content type's charset.
        val bodyString = response.body!!.string()

        // 重新创建 ResponseBody 传给下游，否则 body 已被读完，后面的流程索性拿不到内容
        val newBody = ResponseBody.create(contentType, bodyString)

        try {
            MyNightDriveLog.e(msg = "接口返回的数据: $bodyString")
            // Non-JSON text or a top-level array throws here and is only logged below.
            val jsonObject = JSONObject(bodyString)
            val dataJsonObject: JSONObject? = jsonObject.optJSONObject("data")
            val dataJsonArray: JSONArray? = jsonObject.optJSONArray("data")

            // Only a data value that is missing, null or a scalar reaches the message check, e.g.
            // {"data":null,"message":...}.
            if (dataJsonObject != null) {
                //走 data json
                MyNightDriveLog.e(msg = "data 是 JSONObject; $dataJsonObject")
            } else if (dataJsonArray != null) {
                //走 data array
                MyNightDriveLog.e(msg = "data 是 JSONArray; $dataJsonArray")
            } else {
                //接口异常或其他
                val apiResponse = gson.fromJson(bodyString, TokenOutTimeResponse::class.java)
                MyNightDriveLog.e(msg = "apiResponse: $apiResponse")
                MyNightDriveLog.e(msg = "apiResponse: ${apiResponse.message}")
                apiResponse.message?.let {
                    // TOKEN 过期时在主线程打开登录页
                    if (it.contains("TOKEN已经过期")) {
                        // The interceptor runs on an OkHttp thread, so opening the login page is
                        // posted to the main thread; each expired response posts its own call.
                        ThreadUtils.runOnUiThread {
                            MyNightDriveLog.e(
                                msg = "当前线程：${Thread.currentThread().name} 获取用户信息失败 TOKEN已经过期 "
                            )
                            MyNightDriveApp.openLoginPage()
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            MyNightDriveLog.e(msg = "发生错误======>JsonSyntaxException: ${e.message}")
        } catch (e: Exception) {
            MyNightDriveLog.e(msg = "发生错误======>Exception: ${e.message}")
        }

        // 构造新的 response，包含重新创建的 body
        response = response.newBuilder()
            .body(newBody)
            .build()

        // Status and headers are kept; only the body object is new.
        return response
    }

}
