/*
 * Shows one of two static information panels, general legal info or data management, chosen by the
 * IS_GENERAL_INFO extra, under a title taken from the "WEB_TITLE" extra. onCreate reads the flag
 * before initViews, because the panel choice depends on it. initViews also fills the udi label and
 * shows the distributor, product-number and registration rows only when the current language
 * contains "pt". Two helpers copy an asset into the cache directory and open a file in
 * PdfViewActivity through a FileProvider content URI.
 */
package com.dorvedor.mynight.views.main.fragments.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.helpers.makeVisible
import com.dorvedor.mynight.views.main.PdfViewActivity
import kotlinx.android.synthetic.main.activity_details.*
import java.io.File

class DetailsActivity : AppCompatActivity() {

    /**
     * Defaults to false when the extra is absent, which shows the data-management panel.
     */
    private var isGeneralInfo  = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        isGeneralInfo = intent.getBooleanExtra(ExtraIntents.IS_GENERAL_INFO, false)
        initViews()
    }

    private fun initViews(){
        // May be null when the caller omits the extra; setting a null text shows an empty title.
        val title = intent.getStringExtra("WEB_TITLE")
        if(isGeneralInfo){
            manageDataCL.makeGone()
            generalInfoCL.makeVisible()
        }else{
            manageDataCL.makeVisible()
            generalInfoCL.makeGone()
        }

        indicationTV.text = getString(R.string.udi_text, "1.0.3")
        // Substring test, so any language tag containing "pt", such as "pt-BR", takes this branch;
        // the else branch leaves the two sponsor rows at their layout visibility.
        if(MyNightDriveApp.currentLang.contains("pt")){
            findViewById<TextView>(R.id.distributedBy).visibility = View.VISIBLE
            findViewById<TextView>(R.id.distributor_description).visibility = View.VISIBLE
            findViewById<TextView>(R.id.product_no).visibility = View.VISIBLE
            findViewById<TextView>(R.id.product_no_value).visibility = View.VISIBLE
            findViewById<TextView>(R.id.registration_anvisa_id).visibility = View.VISIBLE
            findViewById<TextView>(R.id.registration_anvisa_id_value).visibility = View.VISIBLE

            findViewById<TextView>(R.id.authorized_spnosor_aus).visibility = View.GONE
            findViewById<TextView>(R.id.dorvedor_pvt_ltd_tv).visibility = View.GONE

        }else{
            findViewById<TextView>(R.id.distributedBy).visibility = View.GONE
            findViewById<TextView>(R.id.distributor_description).visibility = View.GONE
            findViewById<TextView>(R.id.product_no).visibility = View.GONE
            findViewById<TextView>(R.id.product_no_value).visibility = View.GONE
            findViewById<TextView>(R.id.registration_anvisa_id).visibility = View.GONE
            findViewById<TextView>(R.id.registration_anvisa_id_value).visibility = View.GONE
        }

        titleTV.text = title
        findViewById<ImageView>(R.id.backIV).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Copies the asset of the same name into cacheDir, overwriting any earlier copy, and returns
     * that file; `use` closes both streams, and AssetManager.open throws when the asset does not
     * exist.
     */
    private fun getFileFromAssets(context: Context, fileName: String): File =  File(context.cacheDir, fileName)
        .also {
            it.outputStream().use { cache ->
                context.assets.open(fileName).use { inputStream ->
                    inputStream.copyTo(cache)

                }
            }
        }
     /**
      * FileProvider.getUriForFile throws IllegalArgumentException for paths outside the provider's
      * configured roots. The title is always the terms string, whatever file is opened, and the
      * content URI travels as a string under WEB_URL.
      */
     fun openPdf(path: String) {
        val file = File(path)
        val intent = Intent(this, PdfViewActivity::class.java)
        val pdfUri = FileProvider.getUriForFile(this, "com.dorvedor.mynight.provider", file)
        intent.putExtra("WEB_TITLE", getString(R.string.createAccounttermsButtonTitle))
        intent.putExtra("WEB_URL", pdfUri.toString())
        startActivity(intent)
    }

}
