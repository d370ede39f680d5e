/*
 * Shows a breathing-issue result screen for a sleep benchmark. onCreate inflates the layout and
 * calls initViews. initViews reads the launching intent's extras, fills in the user's name and
 * age, and picks a status label, colour and message. Part of that message becomes a link that
 * opens StaticWebActivity with a country-specific page. When the view model's localSleepLive
 * emits, the observer reduces the sessions to at most three recent sleepAnalysis nights, and
 * updateProgress places each night in a normal, mild, moderate or sever row. updateProgress also
 * replaces the date label that initViews set from the intent. The bottom button opens a WeChat
 * customer-service chat through the API object shared in WeiXinConstants.
 */
package com.dorvedor.mynight.views.main.fragments.history.results

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.getMonthAndDay
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.utils.WeiXinConstants
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.removeBlank
import com.dorvedor.mynight.utils.ext.transChineseMonthToNumber
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.time.LocalDate
import java.util.Calendar

class MyResultsActivity : MyAppCompatActivity() {
    /**
     * Created on first access and scoped to this activity. setUpLoader in onCreate and the
     * observer registered in initObservers both use this same instance.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }

    /**
     * Filled from the RISK extra, or an empty string when the extra is absent.
     */
    var risk: String = ""
    var date: String = ""
    /**
     * Holds the BREATHING_PAUSES extra, the status text that initViews compares against two
     * localized status strings to pick the message and colour.
     */
    var isDetucted: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before initViews, because every findViewById call there
        // needs these views to exist.
        setContentView(R.layout.activity_myresults)
        setUpLoader(viewModel)

        initViews()
    }

    /**
     * Taken from MY_BENCHMARK_ID, and 0 when the intent has no such extra.
     */
    var selectedBenchmarkID: Int? = null

    /**
     * Reads the intent extras, fills the header fields and chooses the result branch. It also
     * wires three click targets: the sleep apnea text, the back arrow and the consult button.
     */
    private fun initViews() {
        this.findViewById<TextView>(R.id.titleTV)
            .setText(getString(R.string.trackModeHistorySleepBenchmarksbreathIssueText))

        this.risk = this.intent.getStringExtra("RISK") ?: ""
        this.date = this.intent.getStringExtra("DATE") ?: ""
        // A missing extra becomes an empty string. The blank branch below treats that the same as
        // no result.
        this.isDetucted = this.intent.getStringExtra("BREATHING_PAUSES") ?: ""
        this.selectedBenchmarkID = this.intent.getIntExtra("MY_BENCHMARK_ID", 0)

        val activity = this
        val user = MyNightDriveApp.getUser(activity)
        this.findViewById<TextView>(R.id.sleepApneaTV).setOnClickListener {
            val country = getUserCountry(activity)
            // Picks the page by the user's country. The same nz/au/default mapping is repeated in
            // the span's onClick in spanText, so both links lead to the same page, and a change to
            // one should be made in the other.
            val webUrl = if (country == "nz") {
                "https://www.partner-nz.example/disorder-signs?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else if (country == "au") {
                "https://www.vendor-au.example/sleep-apnea/what-is-sleep-apnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else {
                "https://www.vendor.example/myd/what-is-sleep-apnea"
            }

            val intent = Intent(activity, StaticWebActivity::class.java)
            intent.putExtra("WEB_TITLE", getString(R.string.sleep_apnea))
            intent.putExtra("WEB_URL", webUrl)
            startActivity(intent)
        }
        MyNightDriveLog.e("jsonUser ${GsonUtils.toJson(user)}")
        this.findViewById<TextView>(R.id.nameContentTV).text =
            user?.sleepAssessment?.name.orEmpty()
        // The age is formatted into a string resource. When the assessment has no date of birth,
        // "0" is shown instead.
        this.findViewById<TextView>(R.id.ageContentTV).text = String.format(
            getString(R.string.modelSleepBreathingIssuemodelSleepBreathingIssueSevereyrsText),
            user?.sleepAssessment?.dateOfBirth?.let {
                Calculations.getAge(it, true).toString()
            } ?: "0"
        )
        this.findViewById<ImageView>(R.id.backIV).setOnClickListener {
            this.finish()
        }

        // No status, so the status label is hidden and a fixed advice text replaces the analysis
        // message.
        if (this.isDetucted == null || this.isDetucted == "null" || this.isDetucted == "") {
            this.findViewById<TextView>(R.id.detectedTV).visibility = View.GONE
            this.findViewById<TextView>(R.id.sleepDetectedTV)
                .setText("建议您完成至少3晚，每晚不少于4小时的睡眠监测。")
        } else {
            this.findViewById<TextView>(R.id.detectedTV).visibility = View.VISIBLE
            // Any non-blank status other than the two known status strings is treated as the
            // low-risk case. That case gets a fixed status text, light green colour and a message
            // with no link.
            if (this.isDetucted != getString(R.string.trackModeHistorySleepBenchmarksbreathingIssueStatus) && this.isDetucted != getString(
                    R.string.trackModeHistorySleepBenchmarksDetails_02benchmarks1breathingIssueStatus
                )
            ) {
                this.findViewById<TextView>(R.id.detectedTV)
                    .setText(getString(R.string.trackModeHistorySleepBenchmarksDetails_02benchmarks2breathingIssueStatus))
                this.findViewById<TextView>(R.id.detectedTV)
                    .setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.light_green
                        )
                    )
                this.findViewById<TextView>(R.id.sleepDetectedTV)
                    .setText(getString(R.string.modelSleepBreathingIssuemodelSleepBreathingIssueLowsleepAnalaysisMessage))
            } else {
                // For the two known statuses, the label shows the status text exactly as it was
                // passed in.
                this.findViewById<TextView>(R.id.detectedTV).text = this.isDetucted
                if (this.isDetucted == getString(R.string.trackModeHistorySleepBenchmarksbreathingIssueStatus)) {
                    // Severe case. The message is formatted with the user's trimmed first name,
                    // and its last 17 characters become the link. For example, a 60-character
                    // message is linked from index 43 to 60.
                    val sleepDetectedTVRiskInsightText =
                        getString(
                            R.string.modelSleepBreathingIssuemodelSleepBreathingIssueSeveresleepAnalaysisMessage,
                            user?.firstName?.trim()
                        )
                    // The trailing part of the message becomes a clickable link
                    spanText(
                        findViewById(R.id.sleepDetectedTV),
                        sleepDetectedTVRiskInsightText,
                        sleepDetectedTVRiskInsightText.length - 17
                    )
                    this.findViewById<TextView>(R.id.detectedTV)
                        .setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.highColor
                            )
                        )
                } else {
                    // Mild case. It reloads the user instead of using the user read above, and the
                    // link covers only the last 12 characters of the message.
                    val firstName = MyNightDriveApp.getUser(activity)?.firstName?.trim()
                    val sleepDetectedTVRiskInsightText =
                        getString(
                            R.string.modelSleepBreathingIssuemodelSleepBreathingIssueMildsleepAnalaysisMessage,
                            firstName
                        )
                    // spanText needs the message to be at least 12 characters long here, otherwise
                    // the span start would be negative and setSpan would reject it.
                    spanText(
                        findViewById(R.id.sleepDetectedTV),
                        sleepDetectedTVRiskInsightText,
                        sleepDetectedTVRiskInsightText.length - 12
                    )
                    this.findViewById<TextView>(R.id.detectedTV)
                        .setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.orangeColor
                            )
                        )
                }
            }
        }

        // Only a first value. updateProgress later overwrites it with the range of the selected
        // nights whenever sleep data arrives.
        this.findViewById<TextView>(R.id.dateTitContentTV).text = date

        this.findViewById<MaterialButton>(R.id.nextBtn).clickNoRepeat {
            // The WeChat API is created and registered only on the first tap. Later taps, and
            // other users of WeiXinConstants.api, reuse the stored instance.
            if (WeiXinConstants.api == null) {
                WeiXinConstants.api =
                    WXAPIFactory.createWXAPI(
                        application,
                        "YOUR_WECHAT_APP_ID",
                        false
                    )

                // 将应用的appId注册到微信
                WeiXinConstants.api.registerApp("YOUR_WECHAT_APP_ID");
            }
            // Without the WeChat app installed, a short toast is shown and the chat is not opened.
            if (!WeiXinConstants.api.isWXAppInstalled()) {
                //提醒用户没有按照微信
                ToastUtils.showShort("请先安装微信")
                return@clickNoRepeat
            }
            WeiXinConstants.wxOpenCustomerServiceChat()
        }
    }

    /**
     * Turns a full-format date string into a day label. It goes Calendar, then LocalDate, then
     * CalendarDay.date, then the month/day helpers, and finally appends the 日 suffix. The month
     * needs +1 because Calendar months start at 0 while LocalDate months start at 1.
     */
    private fun getMonthDay(recordDate: String): String {
        val calendar = DateHelper.calendarFromFullFormat(recordDate)
        return removeBlank(
            transChineseMonthToNumber(
                getMonthAndDay(
                    CalendarDay(
                        LocalDate.of(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        ),
                        "",
                        DayOwner.THIS_MONTH
                    ).date
                )
            )
        ) + "日"
    }


    /**
     * Makes the part of displayMessage from startCharPos to its end clickable and recoloured. It
     * then installs the text on the view, with a movement method so that taps reach the span.
     */
    private fun spanText(view: TextView, displayMessage: String, startCharPos: Int) {
        val ss = SpannableString(displayMessage)

        val clickContent = object : ClickableSpan() {
            // Turns off the underline a ClickableSpan draws by default. The colour comes from the
            // separate ForegroundColorSpan below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val country = getUserCountry(this@MyResultsActivity)
                val webUrl = if (country == "nz") {
                    "https://www.partner-nz.example/disorder-signs?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                } else if (country == "au") {
                    "https://www.vendor-au.example/sleep-apnea/what-is-sleep-apnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                } else {
                    "https://www.vendor.example/myd/what-is-sleep-apnea"
                }

                val intent = Intent(this@MyResultsActivity, StaticWebActivity::class.java)
                intent.putExtra("WEB_TITLE", getString(R.string.sleep_apnea))
                intent.putExtra("WEB_URL", webUrl)
                startActivity(intent)
            }
        }
        // Both spans use the same range. EXCLUSIVE_EXCLUSIVE keeps any text inserted at either
        // edge outside the link.
        ss.setSpan(clickContent, startCharPos, displayMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        val highlightColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.onSecondary))
        ss.setSpan(
            highlightColorSpan,
            startCharPos,
            displayMessage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.text = ss
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan, so the
        // link would do nothing.
        view.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Holds only the latest emission, because each emission clears it before adding the new items.
     */
    private val localSleepList = ArrayList<SleepLocalData>()

    /**
     * The deduplicated sleepAnalysis sessions from the latest emission, ordered by dateTime.
     */
    private val sleepAnalysisList = ArrayList<SleepLocalData>()
    /**
     * Each emission rebuilds the night selection from scratch. updateProgress runs only when at
     * least one sleepAnalysis session exists.
     */
    override fun initObservers() {
        viewModel.localSleepLive.observe(this, EventObserver {
            if (localSleepList.size > 0) localSleepList.clear()
            localSleepList.addAll(it)
            // Sorts by dateTime, then keeps the first entry per clientId. So for duplicates, the
            // entry with the smallest dateTime survives.
            val dataListNonDup = localSleepList.sortedBy { it.dateTime }.distinctBy { it.clientId }
            sleepAnalysisList.clear()
            dataListNonDup.forEach { localSleepData ->
                if (localSleepData.sessionType == "sleepAnalysis") {
                    sleepAnalysisList.add(localSleepData)
                }
            }
            val effectiveSleepList = ArrayList<SleepLocalData>()
            // Takes the last one to three entries, which are the latest nights. For example, with
            // five sessions, indices 4, 3 and 2 are taken.
            if (sleepAnalysisList.size == 1) {
                effectiveSleepList.add(sleepAnalysisList[0])
            } else if (sleepAnalysisList.size == 2) {
                effectiveSleepList.add(sleepAnalysisList[1])
                effectiveSleepList.add(sleepAnalysisList[0])
            } else if (sleepAnalysisList.size >= 3) {
                effectiveSleepList.add(sleepAnalysisList[sleepAnalysisList.size - 1])
                effectiveSleepList.add(sleepAnalysisList[sleepAnalysisList.size - 2])
                effectiveSleepList.add(sleepAnalysisList[sleepAnalysisList.size - 3])
            }

            // Re-sorts ascending so that index 0, which updateProgress calls night 1, is the
            // oldest selected night.
            val effectiveSleepListSorted =
                ArrayList<SleepLocalData>(effectiveSleepList.sortedBy { it.dateTime })

            // An empty selection leaves the rows and the intent-supplied date label untouched.
            if (effectiveSleepListSorted.size > 0) {
                updateProgress(effectiveSleepListSorted)
            }
        })
    }

    /**
     * Maps up to three nights onto the result grid. Each night's sleepCondition chooses a row, and
     * that night's day label is written into the row's slot.
     */
    private fun updateProgress(effectiveSleepListSorted: ArrayList<SleepLocalData>) {
        effectiveSleepListSorted.sortedBy { it.dateTime }
        // getOrNull yields null for nights beyond the list size, and those nights then get
        // condition -1 and an empty day.
        val night1SleepData: SleepLocalData? = effectiveSleepListSorted.getOrNull(0)
        val night2SleepData: SleepLocalData? = effectiveSleepListSorted.getOrNull(1)
        val night3SleepData: SleepLocalData? = effectiveSleepListSorted.getOrNull(2)

        // -1 means no night, which matches no row. Any value above 4 is folded into 0, so it shows
        // in the normal row. For example, 7 becomes 0.
        var night1SleepCondition =
            night1SleepData?.sleepData?.sleepCondition?.toInt() ?: -1
        if (night1SleepCondition > 4) night1SleepCondition = 0
        var night2SleepCondition =
            night2SleepData?.sleepData?.sleepCondition?.toInt() ?: -1
        if (night2SleepCondition > 4) night2SleepCondition = 0
        var night3SleepCondition =
            night3SleepData?.sleepData?.sleepCondition?.toInt() ?: -1
        if (night3SleepCondition > 4) night3SleepCondition = 0

        MyNightDriveLog.e("night1SleepCondition $night1SleepCondition  night1Json: ${GsonUtils.toJson(night1SleepData)}")
        MyNightDriveLog.e("night2SleepCondition $night2SleepCondition  night2Json: ${GsonUtils.toJson(night2SleepData)}")
        MyNightDriveLog.e("night3SleepCondition $night3SleepCondition  night3Json: ${GsonUtils.toJson(night3SleepData)}")

        // An empty dateTime gives an empty label rather than being parsed.
        var day1 = night1SleepData?.dateTime?.let {
            if (it.isNotEmpty()) getMonthDay(it)
            else ""
        } ?: ""
        var day2 = night2SleepData?.dateTime?.let {
            if (it.isNotEmpty()) getMonthDay(it)
            else ""
        } ?: ""
        var day3 = night3SleepData?.dateTime?.let {
            if (it.isNotEmpty()) getMonthDay(it)
            else ""
        } ?: ""

        // Builds the range from the first to the last night. For example, three nights give
        // "day1-day3", two give "day1-day2", and one gives day1 alone.
        if (day3.isNotEmpty()) {
            findViewById<TextView>(R.id.dateTitContentTV).setText("$day1-$day3")
        } else if (day2.isNotEmpty()) {
            findViewById<TextView>(R.id.dateTitContentTV).setText("$day1-$day2")
        } else {
            findViewById<TextView>(R.id.dateTitContentTV).setText(day1)
        }

        // Conditions 0 and 1 share the normal row. Each night that matches fills its own numbered
        // slot and hides the row's empty placeholder.
        if (night1SleepCondition == 0 || night1SleepCondition == 1) {
            findViewById<TextView>(R.id.normalNightView1Text).setText(day1)
            findViewById<FrameLayout>(R.id.normalNightView1).visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the placeholder still takes up its space in the
            // layout.
            findViewById<View>(R.id.normalEmptyView).visibility = View.INVISIBLE
        }
        if (night2SleepCondition == 0 || night2SleepCondition == 1) {
            findViewById<TextView>(R.id.normalNightView2Text).setText(day2)
            findViewById<FrameLayout>(R.id.normalNightView2).visibility = View.VISIBLE
            findViewById<View>(R.id.normalEmptyView).visibility = View.INVISIBLE
        }

        if (night3SleepCondition == 0 || night3SleepCondition == 1) {
            findViewById<TextView>(R.id.normalNightView3Text).setText(day3)
            findViewById<FrameLayout>(R.id.normalNightView3).visibility = View.VISIBLE
            findViewById<View>(R.id.normalEmptyView).visibility = View.INVISIBLE
        }

        // Condition 2 goes to the mild row. Only the slot numbers of matching nights are shown,
        // and the other slots keep their layout visibility.
        if (night1SleepCondition == 2) {
            findViewById<TextView>(R.id.mildNightView1Text).setText(day1)
            findViewById<FrameLayout>(R.id.mildNightView1).visibility = View.VISIBLE
            findViewById<View>(R.id.mildEmptyView).visibility = View.INVISIBLE
        }
        if (night2SleepCondition == 2) {
            findViewById<TextView>(R.id.mildNightView2Text).setText(day2)
            findViewById<FrameLayout>(R.id.mildNightView2).visibility = View.VISIBLE
            findViewById<View>(R.id.mildEmptyView).visibility = View.INVISIBLE
        }

        if (night3SleepCondition == 2) {
            findViewById<TextView>(R.id.mildNightView3Text).setText(day3)
            findViewById<FrameLayout>(R.id.mildNightView3).visibility = View.VISIBLE
            findViewById<View>(R.id.mildEmptyView).visibility = View.INVISIBLE
        }

        // Condition 3 goes to the moderate row.
        if (night1SleepCondition == 3) {
            findViewById<TextView>(R.id.moderateNightView1Text).setText(day1)
            findViewById<FrameLayout>(R.id.moderateNightView1).visibility = View.VISIBLE
            findViewById<View>(R.id.moderateEmptyView).visibility = View.INVISIBLE
        }
        if (night2SleepCondition == 3) {
            findViewById<TextView>(R.id.moderateNightView2Text).setText(day2)
            findViewById<FrameLayout>(R.id.moderateNightView2).visibility = View.VISIBLE
            findViewById<View>(R.id.moderateEmptyView).visibility = View.INVISIBLE
        }

        if (night3SleepCondition == 3) {
            findViewById<TextView>(R.id.moderateNightView3Text).setText(day3)
            findViewById<FrameLayout>(R.id.moderateNightView3).visibility = View.VISIBLE
            findViewById<View>(R.id.moderateEmptyView).visibility = View.INVISIBLE
        }

        // Condition 4 goes to the sever row. Nights are never cleared from rows here, so a new
        // emission with different conditions adds slots without hiding ones already shown.
        if (night1SleepCondition == 4) {
            findViewById<TextView>(R.id.severNightView1Text).setText(day1)
            findViewById<FrameLayout>(R.id.severNightView1).visibility = View.VISIBLE
            findViewById<View>(R.id.severEmptyView).visibility = View.INVISIBLE
        }
        if (night2SleepCondition == 4) {
            findViewById<TextView>(R.id.severNightView2Text).setText(day2)
            findViewById<FrameLayout>(R.id.severNightView2).visibility = View.VISIBLE
            findViewById<View>(R.id.severEmptyView).visibility = View.INVISIBLE
        }

        if (night3SleepCondition == 4) {
            findViewById<TextView>(R.id.severNightView3Text).setText(day3)
            findViewById<FrameLayout>(R.id.severNightView3).visibility = View.VISIBLE
            findViewById<View>(R.id.severEmptyView).visibility = View.INVISIBLE
        }
    }

    /**
     * A null message is ignored. Any other message is shown in a snackbar.
     */
    override fun onErrorCalled(it: String?) {
        it?.let { it1 -> showSnackbar(it1) }
    }
}
