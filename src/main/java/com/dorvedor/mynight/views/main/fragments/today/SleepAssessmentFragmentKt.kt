/*
 * Holds the questionnaire page fragment, its argument keys and two file-level variables.
 * newInstance packs the question list as JSON along with the flags, onCreate unpacks them, and
 * initViews draws the question at position with an options adapter whose clicks, or the Next
 * press, lead to answer. answer always reports to the host activity first. Outside the morning
 * diary, keepAnswer then writes the answer into the stored user, and on the last page saveAnswers
 * sends it through UserViewModel before QuestionnaireCompleteActivity takes over.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.today.SleepAssessmentOptionRecyclerAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databinding.FragmentSleepAssesmentBinding
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.helpers.makeVisible
import com.dorvedor.mynight.models.gson.launch.login.LoginSleepAssessment
import com.dorvedor.mynight.models.gson.launch.login.OnBoardingQuestions
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.today.SleepAssessment
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment

private const val SLEEP_ITEM = "SLEEP_ITEM"

private const val IS_MORNING_QUES = "IS_MORNING_QUES"

private const val IS_FIRST_HALF = "IS_FIRST_HALF"

private const val LOCAL_DATA = "LOCAL_DATA"

private const val IS_CPAP = "IS_CPAP"

/**
 * Top-level rather than a field, so every instance's onCreate overwrites one shared value, and the
 * light-mode check in initViews sees whatever the most recently created page stored.
 */
private var isFirstHalf = false

private var themeMode = 0

private const val POSITION = "POSITION"

/**
 * One questionnaire page: the question at POSITION of the list in SLEEP_ITEM and its options. A
 * single-choice answer is handed to the activity on the click, a multiple-choice one with the
 * Next button. Outside the morning diary each accepted answer is kept in the signed-in user (the
 * assessment's in sleepAssessment, the therapy questionnaire's, isCpap, in onboardQuestions), and
 * the last one saves them with saveUser, marks the questionnaire done and opens
 * QuestionnaireCompleteActivity.
 */
class SleepAssessmentFragment : MyBaseFragment() {

    /**
     * Implemented by the activity that holds the pages. selectedOptionList is the page's whole
     * option list, each item's isSelected telling whether it is chosen.
     */
    interface SleepAssessmentListener {
        fun onOptionClicked(pos: Int, option: String, selectedOptionList: List<DailyLogItem>)
    }

    companion object {
        /**
         * sleepItems is a JSON array of SleepAssessment that each page parses for itself. position
         * must be a valid index into it, or initViews throws.
         */
        fun newInstance(
            sleepItems: String,
            position: Int,
            isCpap: Boolean,
            isMorningQues: Boolean,
            localData: SleepLocalData?,
            isFirstHalf: Boolean
        ) = SleepAssessmentFragment().apply {
            arguments = Bundle().apply {
                putString(SLEEP_ITEM, sleepItems)
                putInt(POSITION, position)
                putBoolean(IS_CPAP, isCpap)
                putBoolean(IS_MORNING_QUES, isMorningQues)
                putBoolean(IS_FIRST_HALF, isFirstHalf)
            }
        }
    }

    private lateinit var binding: FragmentSleepAssesmentBinding
    private var listener: SleepAssessmentListener? = null
    /**
     * This page's own parsed copy of the whole list; selection marks change isSelected only on
     * this copy, and the activity receives that copy through onOptionClicked.
     */
    private var sleepItems = ArrayList<SleepAssessment>()
    private var position = 0
    private var isCpap = false
    private var isMorningQues = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves listener null when the host does not implement the interface; answers are
        // then still kept but not reported.
        listener = context as? SleepAssessmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing SLEEP_ITEM argument throws here.
            sleepItems = JsonUtils.fromJson(it.getString(SLEEP_ITEM)!!)
            position = it.getInt(POSITION)
            isCpap = it.getBoolean(IS_CPAP)
            isMorningQues = it.getBoolean(IS_MORNING_QUES)
            isFirstHalf = it.getBoolean(IS_FIRST_HALF)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSleepAssesmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val item = sleepItems[position]
        // The progress label is one-based: position 2 in an 11-item list shows 3/11.
        binding.questionNumberTV.text = "${position + 1}/${sleepItems.size}"
        binding.questionTV.text = item.question
        // The layout also has date, weight and rating controls and a skip link, and this page uses
        // none of them, so they are hidden.
        binding.descTV.makeGone()
        binding.dobCL.makeGone()
        binding.weightCL.makeGone()
        binding.ratingCL.makeGone()
        binding.bottomSkipTV.makeGone()

        val adapter = SleepAssessmentOptionRecyclerAdapter(requireContext(), item.optionList, item.isMultipleCoice)
        // The morning diary after the night and the CPAP questionnaires are shown on light pages.
        if (isCpap || (isMorningQues && !isFirstHalf)) {
            adapter.forceLightMode()
        }
        // Multiple choice waits for Next, which joins the checked labels, giving for example "A,
        // B". With nothing checked the string is empty, and answer keeps nothing.
        if (item.isMultipleCoice) {
            binding.nextBtn.makeVisible()
            binding.nextBtn.setOnClickListener {
                answer(adapter.getAllCheckedFromPreviousScreen().joinToString(", "), item.optionList)
            }
        } else {
            binding.nextBtn.makeGone()
            // The adapter does not mark single choices, so the clicked option alone is marked here.
            adapter.onOptionClicked = { pos, option, isChecked ->
                item.optionList.forEachIndexed { index, it -> it.isSelected = isChecked && index == pos }
                answer(option, item.optionList)
            }
        }
        binding.optionsRV.layoutManager = LinearLayoutManager(requireContext())
        binding.optionsRV.adapter = adapter
    }

    /**
     * Reports before any check, so the host also sees morning-diary and empty answers. For the
     * rest, order matters: keepAnswer stores the final answer in the user before saveAnswers reads
     * it. Example: with 9 questions position 8 is the last, so answering it saves and moves on.
     */
    private fun answer(option: String, optionList: ArrayList<DailyLogItem>) {
        listener?.onOptionClicked(position, option, optionList)
        // An answer the activity refused (nothing chosen) is not kept.
        if (isMorningQues || option == "" || optionList.none { it.isSelected }) return
        keepAnswer(option)
        if (position == sleepItems.size - 1) {
            saveAnswers()
            val intent = Intent(requireContext(), QuestionnaireCompleteActivity::class.java)
            intent.putExtra(TITLE, getString(R.string.questionnaire_complete_title))
            intent.putExtra(DESC, getString(R.string.questionnaire_complete_desc))
            intent.putExtra(BUTTON_NAME, getString(R.string.overEighteenConfirmationbuttonTitle))
            startActivity(intent)
            // Finishing the host removes the questionnaire from the back stack once the completion
            // screen opens.
            requireActivity().finish()
        }
    }

    /**
     * Reads the stored user, sets the one field whose question title equals this page's question,
     * and writes the user back at once, so later pages and saveAnswers start from it. With no
     * signed-in user nothing is kept. A question that matches no title leaves the answers
     * unchanged, but the user is still written back.
     */
    private fun keepAnswer(option: String) {
        val user = MyNightDriveApp.getUser(requireContext()) ?: return
        val question = sleepItems[position].question
        // CPAP questions fill onboardQuestions and the others fill sleepAssessment; a null object
        // starts empty so the first answer can be set.
        if (isCpap) {
            val answers = user.onboardQuestions ?: OnBoardingQuestions()
            when (question) {
                getString(R.string.therapy_mode_questionnaire_1questionTitle) -> answers.areYouSatisfiedWithSleep = option
                getString(R.string.therapy_mode_questionnaire_2questionTitle) -> answers.areYouAbleToStayAwake = option
                getString(R.string.therapy_mode_questionnaire_3questionTitle) -> answers.motivationForCPAPTherapy = option
                getString(R.string.therapy_mode_questionnaire_4questionTitle) -> answers.sleepIssuesWouldLikeToFocusOn = option
                getString(R.string.therapy_mode_questionnaire_5questionTitle) -> answers.healthGoalsCanWeYouAchieve = option
                getString(R.string.therapy_mode_questionnaire_6questionTitle) -> answers.expectedOutcome = option
                getString(R.string.therapy_mode_questionnaire_7questionTitle) -> answers.personallyBelieveCPAPTherapy = option
                getString(R.string.therapy_mode_questionnaire_8questionTitle) -> answers.haveYouBeenDiagnosedWithAnyConditions = option
                getString(R.string.therapy_mode_questionnaire_9questionTitle) -> answers.duringYourProgramWhatIsYouPrefferedContactMenthod = option
            }
            user.onboardQuestions = answers
        } else {
            val answers = user.sleepAssessment ?: LoginSleepAssessment()
            when (question) {
                getString(R.string.track_mode_questionnaire_1questionTitle) -> answers.haveYouBeenDiagonsedWithSleepApnea = option
                getString(R.string.track_mode_questionnaire_2questionTitle) -> answers.howSleepyDoYouFeel = option
                getString(R.string.track_mode_questionnaire_3questionTitle) -> answers.sleepPosition = option
                getString(R.string.track_mode_questionnaire_4questionTitle) -> answers.haveYouBeenToldYouSnore = option
                getString(R.string.track_mode_questionnaire_5questionTitle) -> answers.doYouFeelTired = option
                getString(R.string.track_mode_questionnaire_6questionTitle) -> answers.gender = option
                getString(R.string.track_mode_questionnaire_7questionTitle) -> answers.haveYouBeenDiagnosedWithCOPD = option
                getString(R.string.track_mode_questionnaire_8questionTitle) -> answers.haveYouBeenToldThatYouHoldourBreath = option
                getString(R.string.track_mode_questionnaire_9questionTitle) -> answers.motivationToImproveSleep = option
                getString(R.string.track_mode_questionnaire_10questionTitle) -> answers.sleepIssuesWouldYouLikeToFocus = option
                getString(R.string.track_mode_questionnaire_11questionTitle) -> answers.doYouHaveBoolPressure = option
            }
            user.sleepAssessment = answers
        }
        MyNightDriveApp.setUser(requireContext(), user)
    }

    /**
     * Sends only this mode's section, under the key onboardQuestions or sleepAssessment. It marks
     * completion locally before making the request, so the local mark does not wait on the
     * request's result. Returns silently when no user is stored.
     */
    private fun saveAnswers() {
        val user = MyNightDriveApp.getUser(requireContext()) ?: return
        val body = JsonObject()
        if (isCpap) {
            body.add("onboardQuestions", Gson().toJsonTree(user.onboardQuestions))
            sharedPrefManager.setPreference(MyNightDriveConstants.IS_SLEEP_QUESTIONERIES_DONE_FOR_CPAP, true)
        } else {
            body.add("sleepAssessment", Gson().toJsonTree(user.sleepAssessment))
            // The tracking questionnaire moves the stored sleep session state to questionaireDone
            // instead of setting a flag.
            sharedPrefManager.setPreference(MyNightDriveConstants.SLEEP_SESSION, SleepSession.questionaireDone.value)
        }
        // The view model here is scoped to this fragment.
        ViewModelProvider(this)[UserViewModel::class.java].saveUser(body)
    }

    override fun initObservers() {
    }

    override fun onErrorCalled(it: String?) {
        it?.let { showSnackbar(it) }
    }
}
