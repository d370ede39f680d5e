/*
 * Drives StaticWebActivity and the help screen opened from SleepCautionActivity. StaticWebActivity
 * loads the URL passed in WEB_URL under the title in WEB_TITLE, and hands PDF links to a download
 * that then shows the file in its PDF view. click builds the WebResourceRequest that a tapped link
 * would carry, and the tests pass it straight to the WebView's client.
 */
package com.dorvedor.mynight.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.R
import com.dorvedor.mynight.settings.MyAccountTest.Companion.newest
import com.dorvedor.mynight.settings.MyAccountTest.Companion.shows
import com.dorvedor.mynight.views.main.HelpActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepCautionActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen with its PDF links, and the help screen. */
@RunWith(RobolectricTestRunner::class)
class StaticPagesTest {

    private val app = AppDriver()

    @Test
    fun webPageLoadsAndItsPdfLinkIsDownloadedAndShown() {
        // This test brings the server up because it loads the help page and downloads its guide.
        AppDriver.serverUp()
        val helpUrl = app.context().getString(R.string.help_url)
        val page = app.start(Intent(app.context(), StaticWebActivity::class.java)
            .putExtra("WEB_TITLE", app.context().getString(R.string.cautionMoreInfoscreenTitle))
            .putExtra("WEB_URL", helpUrl))
        val web = app.find("webview") as WebView
        assertEquals(helpUrl, shadowOf(web).lastLoadedUrl)
        // The title shows the WEB_TITLE string, which is "Help" here.
        assertEquals("Help", (app.find("titleTV") as TextView).text.toString())

        // a plain link stays in the WebView
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, click(helpUrl + "?country=nz")))
        app.settle()
        // A plain link leaves the WebView visible.
        assertEquals(View.VISIBLE, web.visibility)

        // the help page's "/files/guide.pdf" link, as the WebView hands it on
        web.webViewClient.shouldOverrideUrlLoading(web, click(Uri.parse(helpUrl).buildUpon().path("/files/guide.pdf").build().toString()))
        app.settle()
        // Handling the PDF link hides the WebView and shows the PDF view. The file, byte for byte
        // the server's guide, is left as the newest myFile file in the page's cache.
        assertEquals(View.GONE, web.visibility)
        assertTrue(shows(app.find("pdfView")!!))
        assertArrayEquals(File("stubs/localserver/data/guide.pdf").readBytes(), newest(page.cacheDir, "myFile").readBytes())
    }

    @Test
    fun aPdfLinkThatCannotBeFetchedHidesTheLoaderAndKeepsThePage() {
        val page = app.start(Intent(app.context(), StaticWebActivity::class.java)
            .putExtra("WEB_TITLE", app.context().getString(R.string.cautionMoreInfoscreenTitle))
            .putExtra("WEB_URL", app.context().getString(R.string.help_url)))
        val web = app.find("webview") as WebView

        // nothing listens on port 9 here, so the download fails at once
        web.webViewClient.shouldOverrideUrlLoading(web, click("http://127.0.0.1:9/x.pdf"))
        // settle returns the top activity, which is still the page after the failed download.
        assertSame(page, app.settle())
        // The loader is no longer found in the view tree.
        assertNull(app.find("loader"))
    }

    @Test
    fun helpShowsItsContent() {
        app.start(Intent(app.context(), SleepCautionActivity::class.java))

        // questionIV opens the help screen with the caution question and its solution text, and
        // helpDoneTV returns to the caution screen.
        assertTrue(app.tap("questionIV") is HelpActivity)
        assertEquals(app.context().getString(R.string.cautionMoreInfoquestionTitle), (app.find("helpHeadingTitleTV") as TextView).text.toString())
        assertEquals(app.context().getString(R.string.cautionMoreInfosolutionText), (app.find("subTitleTV") as TextView).text.toString())

        assertTrue(app.tap("helpDoneTV") is SleepCautionActivity)
    }

    /**
     * A main-frame GET with a user gesture and no headers, the way a tapped link arrives.
     */
    private fun click(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
