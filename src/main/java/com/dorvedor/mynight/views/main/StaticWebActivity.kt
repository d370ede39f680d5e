/*
 * Shows a web page in a WebView, taking the header title and starting URL from the "WEB_TITLE" and
 * "WEB_URL" intent extras. When a later navigation targets a URL containing ".pdf" that is not on
 * docs.google.com, the WebView is hidden and a progress indicator is shown. The file is then
 * downloaded on an IO coroutine into a temp file in the cache directory, and switched back to the
 * main thread to reveal and show pdfView. The header's back click goes to onBackPressed.
 */
package com.dorvedor.mynight.views.main

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.views.base.HeaderActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.android.synthetic.main.activity_static_web.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class StaticWebActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {
    companion object {
        private const val TAG = "PdfWebViewClient"
        private const val PDF_VIEWER_URL: String = "http://docs.google.com/gview?embedded=true&url="
        private const val PDF_EXTENSION: String = ".pdf"
    }

    private var titleHeader: String = ""
    private var urlString: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_static_web)

        // Calling toString on a null String? gives the text "null", so a missing extra becomes
        // "null" rather than an empty string.
        titleHeader = intent?.getStringExtra("WEB_TITLE").toString()
        urlString = intent?.getStringExtra("WEB_URL").toString()

        initViews()
    }

    private fun initViews() {
        updateHeader(
            staticheaderLL, titleText = titleHeader, showAdd = false, isShowBack = false,
            listener = this)
        webview.settings.setSupportZoom(false)
        webview.settings.javaScriptEnabled = false
        webview.settings.allowFileAccessFromFileURLs = false
        webview.settings.allowUniversalAccessFromFileURLs = false
        webview.settings.builtInZoomControls = true
        webview.settings.pluginState = WebSettings.PluginState.ON

        // WebView does not call shouldOverrideUrlLoading for loadUrl, so the PDF handling below
        // applies only to later navigations such as link taps.
        webview.loadUrl(urlString)
        webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView,
                                              request: WebResourceRequest
            ): Boolean {

                val url = request.url.toString()
                MyNightDriveLog.d(TAG, "should override URL loading called $url")
                if (isPdfUrl(url)) {
                    // for pdfurls
                    if (url.contains("docs.google.com")) {
                        // it is already a Google Docs URL, so load it directly
                        return false
                    }
                    // otherwise download the PDF and show it in the PDF view

                    webview.visibility = View.GONE
                    showProgress()
                    // downloadPdf blocks on a network call, so it runs on Dispatchers.IO and only
                    // the view changes move to Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        val file = try {
                            downloadPdf(url)
                        } catch (e: IOException) {
                            MyNightDriveLog.d(TAG, "pdf download failed $url")
                            null
                        }
                        // If the download throws IOException, file is null and fromFile is
                        // skipped, but the block below still reveals and shows pdfView.
                        file?.let {
                            pdfView.fromFile(it)
                        }
                        withContext(Dispatchers.Main) {
                            pdfView.visibility = View.VISIBLE
                            hideProgress()
                            pdfView.show()

                        }
                    }

                    // Returning false still lets the hidden WebView navigate to the PDF URL
                    // itself.
                    return false
                }
                // not a pdfurl, load the url directly
                return false
            }

            private fun isPdfUrl(url: String): Boolean {
                return !TextUtils.isEmpty(url) && url.contains(
                    PDF_EXTENSION
                )
            }
        }

        webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    fun downloadPdf(pdfUrl: String): File? {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(pdfUrl)
            .addHeader("Content-Type", "application/json")
            .build()

        val response = client.newCall(request).execute()
        val inp: InputStream? = response.body?.byteStream()
        val file = File.createTempFile(
            "myFile", PDF_EXTENSION,
            this.cacheDir
        )
        inp?.let {
            file.writeBytes(it.readBytes())
        }

        return file;
    }

    override fun initObservers() {
    }

    /**
     * A null message is ignored and no snackbar appears.
     */
    override fun onErrorCalled(message: String?) {
        message?.let {
            showSnackbar(message)
        }
    }

    override fun onAddClicked() {
    }


    //Class Extending WebViewClient
    private inner class Callback : WebViewClient() {
        /**
         * Holds at most one dialog; showProgressDialog dismisses any previous one before creating
         * a new one.
         */
        private var mProgressDialog: ProgressDialog? = null
        private var isLoadingPdfUrl: Boolean = false

        /**
         * Returns false so the WebView handles every URL itself.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            MyNightDriveLog.d(TAG, "should override uRL loading called")
            return false
        }

        private fun showProgressDialog() {
            dismissProgressDialog()
            mProgressDialog = ProgressDialog.show(this@StaticWebActivity, "", "Loading...");
        }

        private fun dismissProgressDialog() {
            if (null != mProgressDialog) {
                // The reference is cleared only when the dialog is showing; a dialog that is no
                // longer showing stays referenced until the next dismiss.
                if (mProgressDialog!!.isShowing()) {
                    mProgressDialog!!.dismiss()
                    mProgressDialog = null
                }
            }
        }
    }

    override fun onBackClicked() {
        super.onBackPressed()
    }
}
