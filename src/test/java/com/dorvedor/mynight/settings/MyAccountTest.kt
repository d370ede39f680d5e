/*
 * Drives MyAccountActivity for a signed-in user. Each entry must open its screen, the terms and
 * third-party PDFs must show, and a newer server version must be offered and downloaded. Every
 * test starts the screen in @Before, and back finishes the top activity so the next tap lands on
 * the account screen again. The companion's helpers (toast, shows, shownName and newest) are
 * shared with AppVersionCurrentTest and StaticPagesTest.
 */
package com.dorvedor.mynight.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.launch.ChangePhoneActivity
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.views.main.PdfViewActivity
import com.dorvedor.mynight.views.main.StaticPDFActivity
import com.dorvedor.mynight.views.main.fragments.settings.AlarmSettingsActivity
import com.dorvedor.mynight.views.main.fragments.settings.ChangePasswordActivity
import com.dorvedor.mynight.views.main.fragments.settings.DetailsActivity
import com.dorvedor.mynight.views.main.fragments.settings.MyAccountActivity
import com.dorvedor.mynight.views.main.fragments.settings.UnRegisterAccountActivity
import com.xuexiang.xutil.app.PathUtils
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account screen as the Today tab's account entry opens it. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest {

    private val app = AppDriver()

    @Before
    fun openMyAccount() {
        TestUsers.signIn("13900001401")
        app.start(Intent(app.context(), MyAccountActivity::class.java))
    }

    @Test
    fun entriesOpenTheirScreens() {
        // The number is masked: the middle four digits of 13900001401 become asterisks, giving
        // 139****1401.
        assertEquals("139****1401", (app.find("mailIdTVNumber") as TextView).text.toString())
        // linkedMapOf keeps the entries in this order, and each assertion names its entry when it
        // fails.
        val entries = linkedMapOf(
            "personInforCL" to PersonInfoActivity::class.java,
            "alaramSettingCL" to AlarmSettingsActivity::class.java,
            "mailIdCL" to ChangePhoneActivity::class.java,
            "changePasswordCL" to ChangePasswordActivity::class.java,
            "unregisterCL" to UnRegisterAccountActivity::class.java,
            "generalInfoCL" to DetailsActivity::class.java
        )
        for ((entry, screen) in entries) {
            // The exact class is compared, so a subtype of the expected screen would fail.
            assertEquals(entry, screen, app.tap(entry).javaClass)
            back()
        }
    }

    @Test
    fun termsComeFromTheServerAndThirdPartyNoticesFromTheAssets() {
        assertTrue(app.tap("termsCL") is StaticPDFActivity)
        assertTrue(shows(app.find("pdfView")!!))
        // The downloaded terms are the newest myFile file in the top activity's cache, compared
        // byte for byte with the server's copy.
        assertArrayEquals(File("stubs/localserver/data/terms.pdf").readBytes(), newest(app.top()!!.cacheDir, "myFile").readBytes())
        back()

        assertTrue(app.tap("thirdPartyCL") is PdfViewActivity)
        // The third-party notices come from the assets, and the viewer shows the file name.
        assertEquals("thirdparties.pdf", shownName(app.find("pdfViewPager")!!))
    }

    @Test
    fun aNewerVersionOffersTheDownloadAndFetchesIt() {
        app.tap("versionCL")
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.findViewById<TextView>(android.R.id.message)!!.text.contains("1.1.0"))

        // Pressing the positive button and settling fetches the APK and closes the dialog.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()

        val apk = File(PathUtils.getAppExtCachePath(), "mynight-1.1.0.apk")
        assertArrayEquals(File("stubs/localserver/data/mynight-1.1.0.apk").readBytes(), apk.readBytes())
        // The toast ends with the saved file's path.
        assertTrue(toast().endsWith(apk.path))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    private fun back() {
        app.top()!!.finish()
        app.settle()
    }

    companion object {
        fun toast(): String =
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

        /** The PDFView shows the document: its pages, or its name where PdfRenderer cannot run. */
        fun shows(pdfView: View) = ((pdfView as ViewGroup).getChildAt(0) as ViewGroup).childCount > 0

        /**
         * Returns null when the viewer's first child does not hold a TextView as its own first
         * child.
         */
        fun shownName(pdfView: View): String? =
            (((pdfView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as? TextView)?.text?.toString()

        /**
         * Throws if the folder cannot be listed or holds no file with the prefix. When several
         * files match, the last modified one wins.
         */
        fun newest(dir: File, prefix: String): File =
            dir.listFiles { f -> f.name.startsWith(prefix) }!!.maxByOrNull { it.lastModified() }!!
    }
}
