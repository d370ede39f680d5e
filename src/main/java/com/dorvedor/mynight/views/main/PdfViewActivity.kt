/*
 * Displays one of two bundled PDF assets in a pager view beneath a static header. onCreate reads
 * the title and a boolean from the intent, then initViews picks the asset by that boolean, builds
 * the header with this activity as its click listener and shows the pager. The header's back
 * button goes through onBackPressed.
 */
package com.dorvedor.mynight.views.main

import android.content.Context
import android.os.Bundle
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.HeaderActivity
import kotlinx.android.synthetic.main.activity_pdf_view.*
import java.io.File
import java.io.FileOutputStream

class PdfViewActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {


    private var isTerm=false
    private var titleHeader = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_view)
        // WEB_TITLE is required: the !! throws a NullPointerException and stops creation when the
        // extra is absent.
        titleHeader = intent.getStringExtra("WEB_TITLE")!!
        // The "WEB_URL" extra carries a flag here: true shows the terms PDF
        isTerm = intent.getBooleanExtra("WEB_URL", false)
        initViews()
    }

    override fun initObservers() {
    }

    override fun onErrorCalled(it: String?) {
        it?.let { showSnackbar(it) }
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onAddClicked() {
    }

    private fun initViews() {
        if(isTerm){
            pdfViewPager.fromAsset("terms.pdf")
        }else{
            pdfViewPager.fromAsset("thirdparties.pdf")
        }

        updateHeader(this.staticheaderLL, true, titleHeader, false,  false,this)
        pdfViewPager.show()
    }

    // Copies an asset into the cache directory and returns the copy
    private fun getFileFromAssets(context: Context, fileName: String): File {
        // A cached file of the same name is overwritten, and use closes both streams even when the
        // copy throws.
        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use { outputStream ->
            context.assets.open(fileName).use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return file
    }

}
