/*
 * Runs a paged sleep-assessment questionnaire. onCreate reads a CPAP flag from the intent, and
 * initViews builds eleven SleepAssessment questions from string resources, each with its own
 * DailyLogItem answer list, then hands them to a ViewPager2 whose swiping is turned off. Pages
 * change only from code: onOptionClicked moves forward once an option is selected, while the
 * header back arrow, onBackClicked and onBackPressed step back one page or close the activity on
 * the first page. A fragment reference is written to and read from the instance-state bundle under
 * the key "sleepFragment".
 */
package com.dorvedor.mynight.views.main.fragments.today.survey

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.today.SleepAssessmentPagerAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem
import com.dorvedor.mynight.models.gson.main.today.SleepAssessment
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.fragments.today.SleepAssessmentFragment
import kotlinx.android.synthetic.main.activity_sleep_assesment.*

class SleepAssessmentActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener,
    SleepAssessmentFragment.SleepAssessmentListener {

    // region INIT

    private lateinit var sleepAssessmentFragment: SleepAssessmentFragment
    // Built once in initViews from optionList and then attached to viewPager2.
    private lateinit var mPagerAdapter: SleepAssessmentPagerAdapter
    // Read from the intent extra in onCreate and false when the extra is absent.
    var isCpap: Boolean = false

    // No observers are registered for this screen.
    override fun initObservers() {
    }

    // Errors are shown to the user as a snackbar rather than a dialog.
    override fun onErrorCalled(message: String) {
        showSnackbar(message)
    }

    // endregion

    // region ACTIVITY EVENTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_assesment)

        //restore condition
        savedInstanceState?.apply {
            // Uses the same "sleepFragment" key that onSaveInstanceState writes; the safe cast
            // skips a null or other-typed result, so the field keeps its previous state in that
            // case.
            val tempFragment = supportFragmentManager.getFragment(this, "sleepFragment")
            (tempFragment as? SleepAssessmentFragment)?.let { this@SleepAssessmentActivity.sleepAssessmentFragment = it }
        }

        // A missing extra falls back to false, so the night-mode change below is skipped.
        isCpap = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        if (isCpap) {
            // setDefaultNightMode applies to the whole app, so choosing CPAP forces the light
            // theme beyond this screen; without CPAP the current mode is left alone.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Runs after setContentView because initViews looks up views from that layout.
        initViews()

    }


    private fun initViews() {
        // The back arrow follows the same rule as onBackPressed: go back one page, and on page 0
        // hand off to onBackPressed, which finishes the activity.
        findViewById<ImageView>(R.id.sleepAssessBackBtn).setOnClickListener {
            if (viewPager2.currentItem != 0) {
                viewPager2.currentItem = viewPager2.currentItem - 1
            } else {
                onBackPressed()
            }
        }
        findViewById<ImageView>(R.id.SleepAssessHelp).setOnClickListener {

        }



        // Two yes/no strings plus one extra option from questionnaire 1; this same list object
        // serves questions 1 and 7, so any change to its items shows up in both.
        var optionYesNo: ArrayList<DailyLogItem> = ArrayList()
        optionYesNo.add(DailyLogItem(getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0), false))
        optionYesNo.add(DailyLogItem(getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1), false))
        optionYesNo.add(DailyLogItem(getString(R.string.track_mode_questionnaire_1options0), false))

        // Five options shared by questions 2 and 5 as the same list object.
        var deckSleepiness: ArrayList<DailyLogItem> = ArrayList()
        deckSleepiness.add(DailyLogItem(getString(R.string.track_mode_questionnaire_2options0), false))
        deckSleepiness.add(DailyLogItem(getString(R.string.track_mode_questionnaire_2options1), false))
        deckSleepiness.add(DailyLogItem(getString(R.string.track_mode_questionnaire_2options2), false))
        deckSleepiness.add(DailyLogItem(getString(R.string.track_mode_questionnaire_2options3), false))
        deckSleepiness.add(DailyLogItem(getString(R.string.track_mode_questionnaire_2options4), false))

        // Four options, used only by question 3.
        var deckSceneting: ArrayList<DailyLogItem> = ArrayList()
        deckSceneting.add(DailyLogItem(getString(R.string.track_mode_questionnaire_3options0), false))
        deckSceneting.add(DailyLogItem(getString(R.string.track_mode_questionnaire_3options1), false))
        deckSceneting.add(DailyLogItem(getString(R.string.track_mode_questionnaire_3options2), false))
        deckSceneting.add(DailyLogItem(getString(R.string.track_mode_questionnaire_3options3), false))
        // Two yes/no options shared by questions 4, 8 and 11.
        var deckYesNo: ArrayList<DailyLogItem> = ArrayList()
        deckYesNo.add(DailyLogItem(getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0), false))
        deckYesNo.add(DailyLogItem(getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1), false))

        // Two options, used only by question 6.
        var deckYesNoCpap: ArrayList<DailyLogItem> = ArrayList()
        deckYesNoCpap.add(DailyLogItem(getString(R.string.track_mode_questionnaire_6options0), false))
        deckYesNoCpap.add(DailyLogItem(getString(R.string.track_mode_questionnaire_6options1), false))

        // Five options, used only by question 9.
        var deckCpapHoursOFTreatment: ArrayList<DailyLogItem> = ArrayList()
        deckCpapHoursOFTreatment.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options0), false))
        deckCpapHoursOFTreatment.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options1), false))
        deckCpapHoursOFTreatment.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options2), false))
        deckCpapHoursOFTreatment.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options3), false))
        deckCpapHoursOFTreatment.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options4), false))

        // Seven options: six from questionnaire 10 plus one reused night-time diary option.
        var deckCpapNightWoEnoughRest: ArrayList<DailyLogItem> = ArrayList()

        deckCpapNightWoEnoughRest.add(DailyLogItem(getString(R.string.track_mode_questionnaire_10options0), false))
        deckCpapNightWoEnoughRest.add(DailyLogItem(getString(R.string.track_mode_questionnaire_10options1), false))
        deckCpapNightWoEnoughRest.add(DailyLogItem(getString(R.string.track_mode_questionnaire_10options2), false))
        deckCpapNightWoEnoughRest.add(DailyLogItem(getString(R.string.track_mode_questionnaire_10options3), false))
        deckCpapNightWoEnoughRest.add(DailyLogItem(getString(R.string.track_mode_questionnaire_10options4), false))
        deckCpapNightWoEnoughRest.add(DailyLogItem(getString(R.string.track_mode_questionnaire_10options5), false))
        deckCpapNightWoEnoughRest.add(DailyLogItem(getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3), false))

        // The order of the adds sets the page order, so index 0 is question 1 and index 10 is
        // question 11; the last argument is true for questions 6 to 10 (indices 5 to 9) and false
        // for all the others.
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_1questionTitle), optionYesNo, false))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_2questionTitle), deckSleepiness, false))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_3questionTitle), deckSceneting, false))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_4questionTitle), deckYesNo, false))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_5questionTitle), deckSleepiness, false))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_6questionTitle), deckYesNoCpap, true))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_7questionTitle), optionYesNo, true))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_8questionTitle), deckYesNo, true))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_9questionTitle), deckCpapHoursOFTreatment, true))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_10questionTitle), deckCpapNightWoEnoughRest, true))
        optionList.add(SleepAssessment(getString(R.string.track_mode_questionnaire_11questionTitle), deckYesNo, false))

        // optionList is passed by reference after all eleven questions have been added; the
        // boolean and null arguments are interpreted by the adapter.
        mPagerAdapter = SleepAssessmentPagerAdapter(
            this@SleepAssessmentActivity,
            optionList,
            false,
            false,
            null,
            false
        )
        viewPager2.adapter = mPagerAdapter
        // With swiping off, a page can be left only through onOptionClicked or the back handlers,
        // so a question cannot be skipped by dragging.
        viewPager2.isUserInputEnabled = false
    }

    // endregion

    // region UTILS
    var optionList: ArrayList<SleepAssessment> = ArrayList()

    override fun onAddClicked() {
    }

    // The header back button goes through onBackPressed, so it steps back a page instead of
    // closing the screen right away.
    override fun onBackClicked() {
        onBackPressed()
    }

    // Writes the fragment under "sleepFragment", the key that onCreate reads when it restores
    // state.
    override fun onSaveInstanceState(savedInstanceState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState)
        //use a unique key for each fragment
        supportFragmentManager.putFragment(savedInstanceState, "sleepFragment", sleepAssessmentFragment);
    }

    // Advances the pager one page only when at least one item in selectedOptionList is selected
    // and option is non-empty. For example, on page 3 with one item selected and a non-empty
    // option, it moves to page 4. With no item selected it shows please_select_one and stops, and
    // with an empty option it shows the empty-answer snackbar and stays on the page.
    override fun onOptionClicked(
        pos: Int,
        option: String,
        selectedOptionList: List<DailyLogItem>
    ) {
        // Any count of one or more selected items passes; the check does not require exactly one.
        var oneItemSelected = selectedOptionList.filter { it.isSelected }
        if (oneItemSelected.size < 1) {
            showSnackbar(getString(R.string.please_select_one))
            return
        }
        MyNightDriveLog.d("ITEM_CLICKED", option)
        if (option != "") {
            viewPager2.currentItem = viewPager2.currentItem + 1
        } else {
            showSnackbar(getString(R.string.questionnairetrackModeEmptyAnswer))
        }
        if (viewPager2.currentItem == 5) {
            SleepAssessHelp.makeGone()
        } else
            SleepAssessHelp.makeGone()
    }
    // On page 4 this moves to page 3, and on page 0 it finishes the activity. With eleven pages,
    // an offscreen limit of 10 keeps every page attached once it has been set.
    override fun onBackPressed() {
        if (viewPager2.currentItem != 0) {
            viewPager2.currentItem = viewPager2.currentItem - 1
            viewPager2.offscreenPageLimit = 10;
            Log.d("Current Item Position ",""+ viewPager2.currentItem)
        } else {
            finish()
        }
        if (viewPager2.currentItem == 5 || viewPager2.currentItem == 6 || viewPager2.currentItem == 7) {
            SleepAssessHelp.makeGone()
        } else
            SleepAssessHelp.makeGone()
    }
    // endregion

}
