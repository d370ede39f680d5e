/*
 * Drives an apk download through XUpdate, with OKHttpUpdateHttpService installed as its HTTP
 * service. A local server has one route that serves a 200 000-byte body and one that answers 404.
 * The download helper records each listener callback into an Outcome and pumps the main looper
 * until a completed or error event arrives or ten seconds pass. The test then checks the good
 * download's file name, contents and final progress, and that the missing file ends in an error.
 */
package com.dorvedor.mynight.managers.utils

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class OKHttpUpdateHttpServiceTest {

    @Test
    fun newApkIsDownloadedIntoTheCacheFolderAndAMissingOneReportsAnError() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The bytes cycle through 0 to 250, so any dropped or reordered chunk changes the content
        // compared below.
        val apk = ByteArray(200_000) { (it % 251).toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/download/mynight-2.apk") { exchange ->
                exchange.sendResponseHeaders(200, apk.size.toLong())
                exchange.responseBody.use { it.write(apk) }
            }
            createContext("/download/missing.apk") { exchange ->
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        try {
            // Registered as MyNightDriveApp does at start-up.
            XUpdate.get().setIUpdateHttpService(OKHttpUpdateHttpService()).init(app)
            val base = "http://127.0.0.1:${server.address.port}/download"
            val cacheDir = File(app.cacheDir, "apk").absolutePath

            val done = download("$base/mynight-2.apk", cacheDir)
            assertEquals("start", done.events.first())
            // Progress is reported as a fraction, so 1f means the whole body was counted.
            assertEquals(1f, done.lastProgress)
            // The file takes its name from the last URL segment and sits inside the given cache
            // folder.
            assertEquals(File(cacheDir, "mynight-2.apk"), done.file)
            assertArrayEquals(apk, done.file!!.readBytes())

            val failed = download("$base/missing.apk", cacheDir)
            // Only the last event is checked, because the failed download may still report start
            // first.
            assertEquals("error", failed.events.last())
        } finally {
            server.stop(0)
        }
    }

    /**
     * The listener fills this holder, and the polling loop reads it to decide when to stop.
     */
    private class Outcome {
        val events = mutableListOf<String>()
        var lastProgress = 0f
        var file: File? = null
    }

    /** Downloads as the account screen does, idling the main looper where the callbacks arrive. */
    private fun download(url: String, cacheDir: String): Outcome {
        val outcome = Outcome()
        XUpdate.newBuild(RuntimeEnvironment.getApplication()).apkCacheDir(cacheDir).build()
            .download(url, object : OnFileDownloadListener {
                override fun onStart() {
                    outcome.events.add("start")
                }

                override fun onProgress(progress: Float, total: Long) {
                    outcome.lastProgress = progress
                }

                override fun onCompleted(file: File): Boolean {
                    outcome.file = file
                    outcome.events.add("completed")
                    return false
                }

                override fun onError(throwable: Throwable) {
                    outcome.events.add("error")
                }
            })
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends at the first terminal event or at the ten-second deadline. On a timeout
        // the Outcome is returned as it stands, and the assertions fail.
        while (outcome.events.lastOrNull() !in setOf("completed", "error") && System.currentTimeMillis() < deadline) {
            // Callbacks are posted to the main looper, which Robolectric runs only when idled, so
            // without this call the listener would never fire.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome
    }
}
