/*
 * Shows one recommendation using an image resource, title and description passed as intent extras,
 * plus a button that opens StaticWebActivity. The button's label depends on which of two localized
 * titles the passed title equals. Its click chooses a web address based on the user's country code
 * and opens it.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.StaticWebActivity

class MyRecommendationActivity : MyAppCompatActivity() {
    var image = 0
    var title = ""
    var desc: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_recommendation)
        initViews()
    }

    override fun initObservers() {}
    override fun onErrorCalled(it: String?) {}
    private fun initViews() {
        // If the image extra is missing, it falls back to 0. The title and description extras are
        // required, because a missing one throws at the !! operator.
        image = intent.getIntExtra("RECOMMENDED_IMAGE", 0)
        title = intent.getStringExtra("RECOMMENDATION_TITLE")!!
        desc = intent.getStringExtra("RECOMMENDATION_DESC")!!
        findViewById<TextView>(R.id.headTV).text = title
        findViewById<TextView>(R.id.desc_tv).text = desc
        findViewById<ImageView>(R.id.explore_iv).setImageResource(image)
        findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            onBackPressed()
        }
        // Only exact matches with the two localized titles change the label. Any other title gets
        // the explore-options text.
        if (title == getString(R.string.consult_your_gp)) {
            findViewById<MaterialButton>(R.id.laterTV).text =
                getString(R.string.speak_to_a_sleep_coach)
        } else if (title == getString(R.string.consult_a_doctor)) {
            findViewById<MaterialButton>(R.id.laterTV).text = getString(R.string.find_a_doctor)
        } else {
            findViewById<MaterialButton>(R.id.laterTV).text = getString(R.string.explore_options)
        }

        // Opens StaticWebActivity with the recommended title and a WEB_URL chosen by the code from
        // getUserCountry. The values "au" and "nz" and all other codes each have their own branch.
        findViewById<MaterialButton>(R.id.laterTV).setOnClickListener {
            val userCountry: String? = getUserCountry(this)
            val intent = Intent(this, StaticWebActivity::class.java)
            intent.putExtra("WEB_TITLE", getString(R.string.recommended))
            when (userCountry) {
                "au" -> {
                    intent.putExtra("WEB_URL", "https://www.vendor.example/myd/find-a-doctor")
                    startActivity(intent)
                }
                "nz" -> {
                    intent.putExtra("WEB_URL", "https://www.vendor.example/myd/find-a-doctor")
                    startActivity(intent)
                }
                else -> {
                    intent.putExtra("WEB_URL", "https://www.vendor.example/myd/find-a-doctor")
                    startActivity(intent)
                }
            }
        }
    }
}
