/*
 * Shows a saved recommendation result for the signed-in user. A button opens
 * MyRecommendationActivity with a title, image and text chosen from the user's COPD answer and the
 * risk level passed in. The launching screen must supply the RECOMMENDATION_DESC, RISK and DATE
 * extras. onCreate inflates the layout, then initViews reads those extras into fields, loads the
 * user profile from MyNightDriveApp, fills the header text views and wires the back and
 * recommendation buttons. The COPD flag is computed once in initViews and read later, at click
 * time, by the button's listener.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.views.base.MyAppCompatActivity

class MyRecommendations : MyAppCompatActivity() {
    /**
     * Holds the recommendation text from the launching intent. It is shown in the description view
     * at the end of initViews. The button handler builds its own text in a local of the same name
     * and never changes this field.
     */
    var desc: String = ""
    var risk: String = ""
    var date: String = ""
    /**
     * Set to true only when the stored sleep assessment answer is exactly "Yes". A missing user, a
     * missing assessment or any other answer leaves it false.
     */
    var isHaveYouBeenDiagnosedWithCOPD = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.myrecommendations)
        initViews()
    }

    /**
     * Left empty, so this screen subscribes to nothing.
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
        // The non-null assertions make these three extras mandatory. If any one is absent,
        // initViews throws NullPointerException before any view is filled.
        desc = intent.getStringExtra("RECOMMENDATION_DESC")!!
        risk = intent.getStringExtra("RISK")!!
        date = intent.getStringExtra("DATE")!!

        // The user may be null, so every read below goes through safe calls instead of failing.
        val user = MyNightDriveApp.getUser(this)
        isHaveYouBeenDiagnosedWithCOPD =
            user?.sleepAssessment?.haveYouBeenDiagnosedWithCOPD == "Yes"

        // With no user loaded, the template prints "null null", because Kotlin renders each null
        // part as the text null.
        findViewById<TextView>(R.id.myRecommendationsNameContentTV).text =
            "${user?.firstName} ${user?.lastName}"
        findViewById<TextView>(R.id.myRecommendationsdateTitContentTV).text = "$date"
        // The age view is left blank when no date of birth is stored.
        findViewById<TextView>(R.id.myRecommendationsageContentTV).text =
            "${user?.sleepAssessment?.dateOfBirth?.let { Calculations.getAge(it, true) } ?: ""}"
        // toInt truncates instead of rounding, so 27.9 shows as 27. A missing BMI shows as the
        // text null.
        findViewById<TextView>(R.id.myRecommendationsbmiTitContentTV).text =
            "${user?.sleepAssessment?.bmi?.toInt()}"

        val backIV: ImageView = findViewById(R.id.backIV);
        backIV.setOnClickListener { finish() }

        val myRecommBTN: MaterialButton = findViewById(R.id.myRecommBTN);
        // A COPD diagnosis takes precedence over the risk level
        myRecommBTN.setOnClickListener {
            // These locals shadow the desc field. The text chosen in this handler therefore goes
            // only into the outgoing intent.
            var title = ""
            var desc = ""

            if (isHaveYouBeenDiagnosedWithCOPD) {
                // Only the country code "nz" gets the doctor wording; every other value gets the
                // GP wording.
                if (getUserCountry(this) == "nz") {
                    title = "Consult a Doctor"
                } else {
                    title = "Consult your GP"
                }
                val i = Intent(this@MyRecommendations, MyRecommendationActivity::class.java)
                i.putExtra("RECOMMENDATION_TITLE", title)
                i.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommended_gp)
                desc = "A GP or sleep specialist can talk to you about existing medical conditions and provide advice on the steps you can take to improve your sleep. These consultation can occur virtually or at a location near you. If you need help finding a doctor or sleep specialist, click below."
                i.putExtra(
                    "RECOMMENDATION_DESC",
                    desc
                )
                startActivity(i)

            }else{
                // Risk is matched against exact lowercase strings. A value outside these four,
                // such as "High", matches no branch, so the click starts nothing.
                when (risk) {
                    "normal" -> {
                        val i = Intent(this@MyRecommendations, MyRecommendationActivity::class.java)
                        i.putExtra("RECOMMENDATION_TITLE", "Sleep health products")
                        desc =
                            "Sleep is just as important to your health and happiness as eating healthy food and exercising.\n\nWe spend a good one third of our life sleeping yet millions of Australians experience inadequate sleep.1 Now it’s time to discover how to sleep better so you can awaken your best."
                        i.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommened_normal)
                        i.putExtra(
                            "RECOMMENDATION_DESC",
                            desc
                        )
                        startActivity(i)
                    }
                    "low" -> {
                        val i = Intent(this@MyRecommendations, MyRecommendationActivity::class.java)
                        i.putExtra("RECOMMENDATION_TITLE", "Home Sleep Test")
                        desc =
                            "A home sleep study is used to diagnose sleep disorders such as sleep apnea.\n\nA sleep test is the definitive way of diagnosing sleep apnea. It can identify what type of sleep apnea you may have and how severe it is. With advancements in technology there are now several ways you can do a sleep apnea test."
                        i.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommended_low)
                        i.putExtra(
                            "RECOMMENDATION_DESC",
                            desc
                        )
                        startActivity(i)
                    }
                    "intermediate"->{
                        val i = Intent(this@MyRecommendations, MyRecommendationActivity::class.java)
                        i.putExtra("RECOMMENDATION_TITLE", "CPAP Therapy")
                        desc =
                            "CPAP therapy is the gold standard for treatment of sleeping disorders like obstructive sleep apnea. If you think (or know) you have obstructive sleep apnea you have the opportunity to experience better sleep and enjoy the feeling of more energy by trying CPAP therapy.\n\nTry CPAP and see if you works for you. CPAP treats sleep apnea and chronic snoring, giving people healthier sleep!"
                        i.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommended_high)
                        i.putExtra(
                            "RECOMMENDATION_DESC",
                            desc
                        )
                        startActivity(i)
                    }
                    "high" -> {
                        val i = Intent(this@MyRecommendations, MyRecommendationActivity::class.java)
                        i.putExtra("RECOMMENDATION_TITLE", "CPAP Therapy")
                        desc =
                            "CPAP therapy is the gold standard for treatment of sleeping disorders like obstructive sleep apnea. If you think (or know) you have obstructive sleep apnea you have the opportunity to experience better sleep and enjoy the feeling of more energy by trying CPAP therapy.\n\nTry CPAP and see if you works for you. CPAP treats sleep apnea and chronic snoring, giving people healthier sleep!"
                        i.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommended_high)
                        i.putExtra(
                            "RECOMMENDATION_DESC",
                            desc
                        )
                        startActivity(i)
                    }
                }
            }

        }

        // Shows the description received from the intent, not any text picked by the button
        // handler.
        findViewById<TextView>(R.id.myRecommendationsDescTV).text = desc

    }

}
