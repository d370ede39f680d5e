/*
 * Downloads a PDF from a URL passed in the intent and shows it under a static header. The
 * companion starters put a title and URL into the extras, and onCreate copies them into fields.
 * initViews then launches a coroutine that shows progress, downloads on the IO dispatcher and
 * passes any file to pdfView. It then switches to Main to reveal the view, hide progress and
 * display the PDF.
 */
package com.dorvedor.mynight.views.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.views.base.HeaderActivity
import kotlinx.android.synthetic.main.activity_static_pdf.*
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class StaticPDFActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener{

    companion object{
        /**
         * Each starter sends a fixed title and a URL from a string resource, which onCreate reads
         * back under the same keys.
         */
        fun actionStartPrivacy(context: Context){
            val intent = Intent(context, StaticPDFActivity::class.java)
            intent.putExtra("WEB_TITLE", "隐私声明")
            intent.putExtra("WEB_URL", context.getString(R.string.privacy_url))
            context.startActivity(intent)
        }

        fun actionStartTerms(context: Context){
            val intent = Intent(context, StaticPDFActivity::class.java)
            intent.putExtra("WEB_TITLE", "用户协议")
            intent.putExtra("WEB_URL", context.getString(R.string.terms_url))
            context.startActivity(intent)
        }

        fun actionUserGuide(context: Context){
            val intent = Intent(context, StaticPDFActivity::class.java)
            intent.putExtra("WEB_TITLE", "用户指南")
            intent.putExtra("WEB_URL", context.getString(R.string.user_guide_url))
            context.startActivity(intent)
        }
    }

    private var titleHeader = ""
    private var urlString= ""
    override fun initObservers() {
    }

    override fun onErrorCalled(it: String?) {
        it?.let { showSnackbar(it) }
    }

    override fun onBackClicked() {
        super.onBackPressed()
    }

    override fun onAddClicked() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_static_pdf)

        // Calling toString on a null extra yields the text "null", so a missing title or URL
        // becomes that string rather than null. A missing URL then fails inside downloadPdf.
        titleHeader = intent?.getStringExtra("WEB_TITLE").toString()
        urlString = intent?.getStringExtra("WEB_URL").toString()


        initViews()
    }

    private fun initViews() {
        updateHeader(this.staticheaderLL, true, titleHeader, false,  false,this)
        // Download on IO, then show the PDF on the main thread
        lifecycleScope.launch {
            showProgress()
            // Set on the IO dispatcher and read in the nested Main block; it stays false when
            // downloadPdf returns null.
            var hasLoad = false
            MyNightDriveLog.e(msg = "当前线程1: ${Thread.currentThread().name}")
            withContext(Dispatchers.IO) {
                val file = downloadPdf()
                if (file != null) {
                    pdfView.fromFile(file)
                    hasLoad = true
                }
                MyNightDriveLog.e(msg = "当前线程2: ${Thread.currentThread().name}")
                withContext(Dispatchers.Main) {
                    MyNightDriveLog.e(msg = "当前线程3: ${Thread.currentThread().name}")
                    // The view is revealed and the progress hidden in both outcomes; show is
                    // called only when a file was loaded.
                    pdfView.visibility = View.VISIBLE
                    hideProgress()
                    if (hasLoad) {
                        pdfView.show()
                    }
                }
            }
        }
    }

    /**
     * Blocks on execute, so it must run off the main thread, as initViews arranges. Any exception
     * yields null. Otherwise the body bytes are written whatever the status code, and a null body
     * still returns the empty temp file.
     */
    fun downloadPdf():File? {
        try {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(urlString)
                .addHeader("Content-Type", "application/json")
                .build()
            val response = client.newCall(request).execute()
            val inputStream = response.body?.byteStream()
            // Each call creates a new, uniquely named file under cacheDir with the myFile prefix.
            val file = File.createTempFile("myFile", ".pdf", cacheDir)
            val bytes = inputStream?.readBytes()
            bytes?.let { file.writeBytes(it) }
            return file
        } catch (e: Exception) {
            return null
        }
    }
}
