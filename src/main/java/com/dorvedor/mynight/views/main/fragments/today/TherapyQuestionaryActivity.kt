/*
 * Builds a fixed nine-question questionnaire and shows it one question per page in a ViewPager2
 * whose swiping is turned off, so pages change only in code. onCreate inflates the layout and then
 * initViews, which builds optionList and hands it to SleepAssessmentPagerAdapter with this
 * activity as the listener. onOptionClicked, the listener callback, moves forward one page only
 * when at least one option is selected. The header back, the on-screen back button and system back
 * all go through onBackPressed, which moves back one page or closes the activity from the first
 * page.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.os.Bundle
import android.util.Log

import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.today.SleepAssessmentPagerAdapter
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem
import com.dorvedor.mynight.models.gson.main.today.SleepAssessment
import com.dorvedor.mynight.views.base.HeaderActivity
import kotlinx.android.synthetic.main.activity_therapy_questionary.*

class TherapyQuestionaryActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener,
    SleepAssessmentFragment.SleepAssessmentListener {

    // Holds one SleepAssessment per page, in page order; initViews fills it and the adapter
    // receives this same list.
    var optionList = arrayListOf<SleepAssessment>()
    // Assigned in initViews, so reading it before onCreate has run throws
    // UninitializedPropertyAccessException.
    private lateinit var mPagerAdapter: SleepAssessmentPagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_therapy_questionary)
        // Must run after setContentView, because initViews uses the synthetic views viewPager2 and
        // sleepAssessBackBtn from this layout.
        initViews()
    }

    // Left empty, so nothing is observed.
    override fun initObservers() {
    }

    // A null message is dropped; any other message is shown in a snackbar.
    override fun onErrorCalled(it: String?) {
        it?.let { showSnackbar(it) }
    }

    // Left empty, so the header's add action does nothing here.
    override fun onAddClicked() {
    }

    // Sends the header back action through the same page-by-page logic as system back.
    override fun onBackClicked() {
        onBackPressed()
    }

    private fun initViews(){
        // Every option begins unselected (false); each list below is the option set for one or
        // more pages.
        val options1 = arrayListOf<DailyLogItem>()
        options1.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_1options0), false))
        options1.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_1options1), false))

        val options2 = arrayListOf<DailyLogItem>()
        options2.add(DailyLogItem(getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerThree0), false))
        options2.add(DailyLogItem(getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerThree2), false))
        options2.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_3options0), false))
        options2.add(DailyLogItem(getString(R.string.track_mode_questionnaire_2options4), false))

        val options3 = arrayListOf<DailyLogItem>()
        options3.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_4options0), false))
        options3.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_4options1), false))
        options3.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_4options2), false))
        options3.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_4options3), false))
        options3.add(DailyLogItem(getString(R.string.track_mode_questionnaire_10options4), false))
        options3.add(DailyLogItem(getString(R.string.my_partner), false))

        val options4 = arrayListOf<DailyLogItem>()
        options4.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_5options0), false))
        options4.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_5options1), false))
        options4.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_5options2), false))
        options4.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_5options3), false))
        options4.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_5options4), false))
        options4.add(DailyLogItem(getString(R.string.look_refreshed_rested), false))
        options4.add(DailyLogItem(getString(R.string.improve_relationships), false))

        val options5 = arrayListOf<DailyLogItem>()
        options5.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_6options0), false))
        options5.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_4options1), false))
        options5.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options1), false))
        options5.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options2), false))
        options5.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_6options1), false))
        options5.add(DailyLogItem(getString(R.string.track_mode_questionnaire_9options4), false))

        val options6 = arrayListOf<DailyLogItem>()
        options6.add(DailyLogItem(getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0), false))
        options6.add(DailyLogItem(getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1), false))
        options6.add(DailyLogItem(getString(R.string.morningQuestionfirstNightCpapQuestionsanswerOne2), false))

        val options7 = arrayListOf<DailyLogItem>()
        options7.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_8options0), false))
        options7.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_8options1), false))
        options7.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_8options2), false))
        options7.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_8options3), false))
        options7.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_8options4), false))
        options7.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_8options5), false))
        options7.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_8options6), false))

        val options8 = arrayListOf<DailyLogItem>()
        options8.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_9options0), false))
        options8.add(DailyLogItem(getString(R.string.therapy_mode_questionnaire_9options1), false))
        options8.add(DailyLogItem(getString(R.string.createAccountemail), false))

        // The order of these adds sets the page order; isMultipleCoice false marks a
        // single-choice question.
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_1questionTitle), optionList = options1, isMultipleCoice = false))
        // Uses the same options1 list object as the first question, not a copy of it.
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_2questionTitle), optionList = options1, isMultipleCoice = false))
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_3questionTitle), optionList = options2, isMultipleCoice = false))
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_4questionTitle), optionList = options3, isMultipleCoice = true))
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_5questionTitle), optionList = options4, isMultipleCoice = true))
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_6questionTitle), optionList = options5, isMultipleCoice = true))
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_7questionTitle), optionList = options6, isMultipleCoice = false))
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_8questionTitle), optionList = options7, isMultipleCoice = true))
        optionList.add(SleepAssessment(question = getString(R.string.therapy_mode_questionnaire_9questionTitle), optionList = options8, isMultipleCoice = true))


        // Passes this activity as the listener and the optionList built above, which sets the page
        // count to nine.
        mPagerAdapter = SleepAssessmentPagerAdapter(this, optionList, true, false, null, false)
        viewPager2.adapter = mPagerAdapter
        // With swiping off, the only ways to change page are onOptionClicked, which checks the
        // selection, and onBackPressed.
        viewPager2.isUserInputEnabled = false

        sleepAssessBackBtn.setOnClickListener {
            onBackPressed()
        }
    }

    // pos and option are not read; the decision rests only on the isSelected flags in
    // selectedOptionList.
    override fun onOptionClicked(
        pos: Int,
        option: String,
        selectedOptionList: List<DailyLogItem>,
    ) {
        // Copies out the selected items; for example, four options with one selected give a size
        // of 1, so the pager advances.
        val selectedOptions = arrayListOf<DailyLogItem>()
        selectedOptionList.forEach {
            if (it.isSelected)
                selectedOptions.add(it)
        }
        // With nothing selected, the user sees a snackbar and stays on the same page.
        if (selectedOptions.size<1) {
            showSnackbar(getString(R.string.please_select_atleast_one_item))
            return
        }
        // ViewPager2 clamps the index to the last page, so on the ninth page (index 8) asking for
        // index 9 leaves the page unchanged.
        viewPager2.currentItem = viewPager2.currentItem +1
    }

    override fun onBackPressed() {
        // For example, from index 2 this goes to index 1, and from index 0 the activity is closed
        // instead.
        if (viewPager2.currentItem!=0) {
            viewPager2.currentItem = viewPager2.currentItem - 1
            // Set only after a back step; a limit of 10 is more than the nine pages, so every page
            // can stay created beside the current one.
            viewPager2.offscreenPageLimit = 10
            // Logs the new page index after the step back.
            Log.d("Current Item Position ", viewPager2.currentItem.toString())
        } else
            finish()
    }
}
