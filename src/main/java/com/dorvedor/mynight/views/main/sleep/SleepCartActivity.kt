/*
 * Shows one sleep tag item passed in the intent under SLEEP_LABEL, with its image, title,
 * description and a header. The add button shows progress and a snackbar, waits one second, then
 * returns the item's title with result code 100 and finishes. The learn-more control opens
 * StaticWebActivity with the item's title and link. onNewIntent runs initViews again with the new
 * intent, so the screen redraws for the new item.
 */
package com.dorvedor.mynight.views.main.sleep

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.main.sleep.SleepTagsImages
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SleepCartActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    companion object {
        /**
         * Result code passed to setResult when the user adds the item, alongside the returned
         * title.
         */
        val SLECTED_SLEEP_ITEM_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_cart)
        initViews(intent)
    }

    fun initViews(intent: Intent?) {
        // The intent must carry a SleepTagsImages under SLEEP_LABEL; if the intent or the extra is
        // null, the !! throws.
        val sleepItemmage: SleepTagsImages =
            intent?.getParcelableExtra<SleepTagsImages>(MyNightDriveConstants.SLEEP_LABEL)!!

        findViewById<AppCompatImageView>(R.id.sleep_iv).setImageDrawable(
            ContextCompat.getDrawable(
                this, sleepItemmage.imageDrawable
            )
        )
        findViewById<TextView>(R.id.sleep_tag_header_tv).text = sleepItemmage.tite
        findViewById<TextView>(R.id.sleep_tag_footer_tv).text = sleepItemmage.description
        updateHeader(findViewById(R.id.activity_header), true, sleepItemmage.tite!!, true,false, this, true)
        findViewById<Button>(R.id.add_btn).setOnClickListener {
            // Runs in lifecycleScope, so the one-second delay is cancelled if the activity is
            // destroyed before it ends.
            lifecycleScope.launch {
                showProgress()
                showSnackbar("Added Successfully")
                delay(1000)
                hideProgress()
                // Only the title is returned, under the same SLEEP_LABEL key that carried the
                // incoming item.
                var intent = Intent()
                intent.putExtra(MyNightDriveConstants.SLEEP_LABEL, sleepItemmage.tite)
                setResult(
                    SLECTED_SLEEP_ITEM_CODE,
                    intent
                )
                finish()
            }


        }

        findViewById<TextView>(R.id.learnMoreButton).setOnClickListener {
            val linkToLoad = sleepItemmage.link
            // Title and link travel under the literal keys WEB_TITLE and WEB_URL, which the web
            // screen has to read under the same names.
            startActivity(
                Intent(this@SleepCartActivity, StaticWebActivity::class.java)
                    .putExtra("WEB_TITLE", sleepItemmage.tite)
                    .putExtra("WEB_URL", linkToLoad)
            )
        }

    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initViews(intent)
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onAddClicked() {

    }

    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {

    }

}
