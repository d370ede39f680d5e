/*
 * Presents a next-steps screen whose four buttons each open StaticWebActivity on a web page picked
 * by the user's country. Each click handler calls getUserCountry at click time. It picks one page
 * for "nz", one for "au", and a default page for any other value. It then passes the address and a
 * string-resource title as the WEB_URL and WEB_TITLE extras. initViews also reads the RISK extra
 * into a field, and the back icon goes through onBackPressed.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.today.InterestRecyclerAdapter
import com.dorvedor.mynight.models.gson.main.today.InterestItem
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.StaticWebActivity

class NextActivity : MyAppCompatActivity() {
    val interestedList: ArrayList<InterestItem> = ArrayList()
    lateinit var mInterestedAdapter: InterestRecyclerAdapter
    /**
     * Holds the RISK extra. When the extra is absent, calling toString on the null result stores
     * the text "null" rather than an empty string.
     */
    var risk: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_next)
        initViews()

    }

    /**
     * Left empty, so this screen observes nothing.
     */
    override fun initObservers() {
    }

    /**
     * Null messages are dropped; any other message appears as a snackbar.
     */
    override fun onErrorCalled(message: String?) {
        message?.let { showSnackbar(message) }
    }

    private fun initViews() {
        // The screen title comes from a string resource, not from the intent.
        findViewById<TextView>(R.id.titleTV).text =
            getString(R.string.trackModeHistorySleepBenchmarksDetails_01nextStepsText)
        risk = intent?.getStringExtra("RISK").toString()
        val backIV: ImageView = findViewById(R.id.backIV);
        // Goes through the activity's back handling rather than calling finish directly.
        backIV.setOnClickListener { onBackPressed() }
        val reverseBtn: MaterialButton = findViewById(R.id.reverseBtn);
        // The country is fetched on every click, so a change in the stored country takes effect
        // without reopening this screen.
        reverseBtn.setOnClickListener {
            val url: String
            val userCountry = getUserCountry(this)

            // Country codes must match exactly in lowercase; anything else, including an unset
            // country, gets the default page.
            if (userCountry == "nz") {
                url =
                    "https://www.clinic-nz.example/sleep-appointments?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else if (userCountry == "au") {
                url =
                    "https://www.vendor-au.example/book-virtual-check-up?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else {
                url = "https://www.vendor.example/myd/talk-to-sleep-coach"
            }
            // Every button here uses the same two extras: WEB_TITLE for the header text and
            // WEB_URL for the page to load.
            val i = Intent(this, StaticWebActivity::class.java)
            i.putExtra(
                "WEB_TITLE", getString(R.string.supportAndServicesreversButtonText)
            )
            i.putExtra("WEB_URL", url)
            startActivity(i)
        }
        val contactBtn: TextView = findViewById(R.id.contactBtn);
        // Same country check as the button above. For "nz" this opens the same page as bookBtn,
        // and the other two cases open help pages.
        contactBtn.setOnClickListener {
            val url: String
            val userCountry = getUserCountry(this)

            if (userCountry == "nz") {
                url =
                    "https://www.clinic-nz.example/clinics?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else if (userCountry == "au") {
                url =
                    "https://www.vendor-au.example/help?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else {
                url = "https://www.vendor.example/myd/help"
            }
            val i = Intent(this, StaticWebActivity::class.java)
            i.putExtra("WEB_TITLE", getString(R.string.myAccountcontactUsText))
            i.putExtra("WEB_URL", url)
            startActivity(i)
        }
        val bookBtn: TextView = findViewById(R.id.bookBtn);
        // Opens a find-a-doctor page for "au" and for the default case, and the shared clinics
        // page for "nz".
        bookBtn.setOnClickListener {
            val url: String
            val userCountry = getUserCountry(this)

            if (userCountry == "nz") {
                url =
                    "https://www.clinic-nz.example/clinics?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else if (userCountry == "au") {
                url =
                    "https://www.vendor-au.example/find-a-doctor?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight "
            } else {
                url = "https://www.vendor.example/myd/find-a-doctor"
            }
            val i = Intent(this, StaticWebActivity::class.java)
            i.putExtra(
                "WEB_TITLE", getString(R.string.dorvedorSupports1buttonText)
            )
            i.putExtra("WEB_URL", url)
            startActivity(i)
        }
        val exploreBtn: TextView = findViewById(R.id.exploreBtn);
        // Opens a shop page for "nz" and for "au", and a sleep-solutions page for any other
        // country.
        exploreBtn.setOnClickListener {
            val url: String
            val userCountry = getUserCountry(this)

            if (userCountry == "nz") {

                url =
                    "https://shop.clinic-nz.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else if (userCountry == "au") {
                url = "https://shop.vendor-au.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else {
                url =
                    "https://www.vendor.example/myd/sleep-solutions"
            }
            val i = Intent(this, StaticWebActivity::class.java)
            i.putExtra(
                "WEB_TITLE", getString(R.string.trackMode1stTabTodayNight1rowHeader)
            )
            i.putExtra("WEB_URL", url)
            startActivity(i)
        }


    }
}
