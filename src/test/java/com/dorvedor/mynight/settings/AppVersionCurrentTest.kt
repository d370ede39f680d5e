/*
 * Checks that the version entry of MyAccountActivity shows the up-to-date toast and opens no
 * dialog when the server's latest version is 1.0.0 with code 1. Before any test in the class runs,
 * the server's data folder is copied to a temporary folder and the system property is pointed at
 * that copy.
 */
package com.dorvedor.mynight.settings

import android.content.Intent
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.main.fragments.settings.MyAccountActivity
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The version check against a server whose latest version is the installed one. */
@RunWith(RobolectricTestRunner::class)
class AppVersionCurrentTest {

    companion object {
        /** The server's data folder setting points at a copy of its data that names version 1.0.0 (code 1) as the latest. */
        @BeforeClass
        @JvmStatic
        fun serverKnowsOnlyTheInstalledVersion() {
            val data = Files.createTempDirectory("server-data")
            // Every entry of the data folder is copied under its own name, and use closes the
            // listing stream.
            Files.list(Paths.get("stubs/localserver/data")).use { files -> files.forEach { Files.copy(it, data.resolve(it.fileName)) } }
            // writeString replaces the copied app-version.json.
            Files.writeString(data.resolve("app-version.json"), """{"version": "1.0.0", "code": 1, "downloadUrl": "/files/mynight-1.0.0.apk"}""")
            System.setProperty("mynight.server.data", data.toString())
        }
    }

    @Test
    fun theSameVersionSaysItIsCurrent() {
        TestUsers.signIn("13900001402")
        val app = AppDriver()
        app.start(Intent(app.context(), MyAccountActivity::class.java))

        app.tap("versionCL")

        assertEquals("当前已是最新版本!", MyAccountTest.toast())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
