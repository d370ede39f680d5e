/*
 * Shows and records one day's lifestyle log: fixed choices for exercise, naps, caffeine, alcohol
 * and symptoms plus a stress item, with the morning sleep answers and an optional note below them.
 * onCreate reads a view-only flag and an optional JSON log from the intent, then hands the view
 * model to setUpLoader. initObservers subscribes to the stored daily logs and builds the screen
 * through initViews. Each emission preselects choices through updateList, taken from today's
 * stored entry or, in view mode, from the passed log, and sets isFirstTime when today has no entry
 * yet. Saving in checkAnySelected then updates that entry or inserts a new one, and closes the
 * screen.
 */
package com.dorvedor.mynight.views.main.fragments.dailylog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.dailylog.DailyLogAdapter
import com.dorvedor.mynight.adapters.main.sleep.MorningQuestionsAdapter
import com.dorvedor.mynight.bottomsheet.EnterDialogFragment
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.makeVisible
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogMainItem
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import java.time.LocalDateTime
import kotlinx.android.synthetic.main.daily_log_activity.*
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class DailyLogActivity : MyAppCompatActivity() {

    /**
     * Both this and userViewModel ask the same ViewModelProvider for UserViewModel, so they
     * resolve to one shared instance for this activity.
     */
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    private lateinit var mAdapter: DailyLogAdapter
    lateinit var mornignAdapter: MorningQuestionsAdapter
    /**
     * These six lists hold the choices shown for each category, and each item carries its own
     * isSelected flag; updateList sets those flags on these same list objects and then notifies
     * the adapter.
     */
    private val napsList = ArrayList<DailyLogItem>()
    private val moreList = ArrayList<DailyLogItem>()
    private val exerciseList = ArrayList<DailyLogItem>()
    private val caffineList = ArrayList<DailyLogItem>()
    private val alcholList = ArrayList<DailyLogItem>()
    private val symptomsList = ArrayList<DailyLogItem>()
    var isShow = false
    /**
     * True when no stored log matches today's date, so saving inserts a new record instead of
     * updating an existing one.
     */
    var isFirstTime = false
    var localDailyData = ArrayList<DailyLogData>()
    var showData: DailyLogData? = null
    lateinit var list: MutableList<Answers>
    val userViewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daily_log_activity)

        // When this flag is set the screen only shows a past log: the date comes from showData and
        // the save button is hidden.
        isShow = intent.getBooleanExtra(MyNightDriveConstants.IS_AGE, false)

        val stringExtra = intent.getStringExtra(MyNightDriveConstants.DAILY_LOG)
        // A missing extra gives null, which the let below turns into a null showData; an empty
        // string skips parsing entirely.
        if (stringExtra != "") {
            showData = stringExtra?.let {
                GsonBuilder().serializeNulls().create().fromJson(
                    it,
                    DailyLogData::class.java
                )
            }
        }

        setUpLoader(viewModel)
    }

    private fun initViews() {

        val hideDailyDiary = intent.getBooleanExtra(MyNightDriveConstants.HIDE_DAILY_DIARY, false)
        if (hideDailyDiary) {
            my_diary_linear_layout.visibility = View.GONE
        }
        val current = LocalDateTime.now()

        if (isShow) {

            // In view mode showData must have been passed with a dateOfLog, since the !! throws
            // otherwise.
            dailyLogDateTV.text = DateHelper.getDailyLogDate(showData?.dateOfLog!!)
            dailyLogsSaveBTN.visibility = View.GONE
        } else {
            dailyLogDateTV.text = DateHelper.getMonthDateFormat(current.toString())
        }


        MyNightDriveApp.getMoreList(this)
        MyNightDriveApp.getExerciseList(this)
        MyNightDriveApp.getAlcoholList(this)
        MyNightDriveApp.getCaffeineList(this)
        MyNightDriveApp.getNapsList(this)
        MyNightDriveApp.getSymptomsList(this)


        // The labels are matched by exact text in updateList, so a saved value such as "2-3" only
        // reselects if it still equals one of these strings, including the localized ones from
        // getString.
        exerciseList.add(DailyLogItem(getString(R.string.dailyLognoneText), false))
        exerciseList.add(DailyLogItem("30ms", false))
        exerciseList.add(DailyLogItem("1h+", false))
        exerciseList.add(DailyLogItem("2h+", false))

        napsList.add(DailyLogItem(getString(R.string.dailyLognoneText), false))
        napsList.add(DailyLogItem("1", false))
        napsList.add(DailyLogItem("2-3", false))
        napsList.add(DailyLogItem("4+", false))

        caffineList.add(DailyLogItem(getString(R.string.dailyLognoneText), false))
        caffineList.add(DailyLogItem(getString(R.string.smartAlarmScreenamTitle), false))
        caffineList.add(DailyLogItem(getString(R.string.smartAlarmScreenpmTitle), false))

        alcholList.add(DailyLogItem(getString(R.string.dailyLognoneText), false))
        alcholList.add(DailyLogItem("1", false))
        alcholList.add(DailyLogItem("2-3", false))
        alcholList.add(DailyLogItem("4+", false))

        symptomsList.add(DailyLogItem(getString(R.string.dailyLogsymptomsList0), false))
        symptomsList.add(DailyLogItem(getString(R.string.dailyLogsymptomsList1), false))
        symptomsList.add(DailyLogItem(getString(R.string.dailyLogsymptomsList2), false))
        symptomsList.add(DailyLogItem(getString(R.string.dailyLogsymptomsList3), false))

        moreList.add(DailyLogItem(getString(R.string.dailyLogstressText), false))

        // Argument order here differs from the row positions that updateList notifies: exercise 0,
        // naps 1, caffeine 2, alcohol 3, symptoms 4, more 5.
        val dailyLog = DailyLogMainItem(
            alcholList,
            symptomsList,
            exerciseList,
            caffineList,
            napsList,
            moreList
        )


        dailyLogRV.layoutManager = LinearLayoutManager(this)
        mAdapter = DailyLogAdapter(this, dailyLog, isShow)
        dailyLogRV.adapter = mAdapter

        // Any selection shows the save button again, even in view mode where it starts hidden.
        mAdapter.onSelectAny = {

            dailyLogsSaveBTN.makeVisible()
        }
        if (!hideDailyDiary) {
            setupDailyLogs()
        }
        dailyLogCloseIV.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        }
        dailyLogsSaveBTN.setOnClickListener {
            checkAnySelected()
        }

    }


    fun setupDailyLogs() {

        // Builds the morning questions from the current sleep data: the question list is written
        // to JSON and read back element by element as Answers.
        var currentSleepTabData = MyNightDriveApp.getCurrentSleepTabData()

        val questions = JsonUtils.toJson(currentSleepTabData.sleepLocalData?.question)

        val gson = GsonBuilder().serializeNulls().setLenient().create()

        val jsonArray = JSONArray(questions)
        val arrayList = arrayListOf<Answers>()
        for (i in 0 until jsonArray.length()) {
            val obj: Answers =
                gson.fromJson(jsonArray.get(i).toString(), Answers::class.java)
            arrayList.add(obj)
        }
        // distinctBy keeps the first answer for each question text, so ["Notes", "Mood", "Notes"]
        // becomes ["Notes", "Mood"].
        val uniqueQuestionArray = arrayList.distinctBy { it.question }

        list = uniqueQuestionArray.toMutableList()

        // The adapter gets a copy of list; after list changes, the new contents must be handed
        // over through setAnswerList.
        mornignAdapter = MorningQuestionsAdapter(this, ArrayList(list))
        morning_question_rv.layoutManager = LinearLayoutManager(this)
        morning_question_rv.adapter = mornignAdapter


      var ifNotesExists =   list?.firstOrNull{it.question ==getString(R.string.notes)}

        // Only one note is allowed, so the add button is hidden once a Notes answer is present.
        if (ifNotesExists!=null)
        {
            add_a_note.visibility = View.GONE
        }

        add_a_note.setOnClickListener {
            val enterDialogFragment = EnterDialogFragment()
            enterDialogFragment.show(
                supportFragmentManager,
                enterDialogFragment.tag
            )

            // On submit the note is appended, the adapter is refreshed, and the edited questions
            // are written back to the sleep data, marked unsynced and stored in the app before
            // being saved through the view model.
            enterDialogFragment.setOnSubmitClick {
                list?.add(Answers(getString(R.string.notes), it!!))

                mornignAdapter?.setAnswerList(ArrayList(list))

                mornignAdapter?.notifyDataSetChanged()
                add_a_note.visibility = View.GONE
                currentSleepTabData?.sleepLocalData?.question = ArrayList(list)
                currentSleepTabData?.sleepLocalData?.sync = false
                MyNightDriveApp.setCurrentSleepTabData(currentSleepTabData)


                // The save runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // before it completes.
                lifecycleScope.launch {
                    currentSleepTabData?.sleepLocalData?.let { DailyLogData ->
                        userViewModel.updateSleep(
                            sleep = DailyLogData
                        )

                    }

                }


            }


        }
    }

    override fun onErrorCalled(it: String?) {

        it?.let { it1 -> showSnackbar(it1) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun initObservers() {
        // Every emission from the stored logs reapplies selections; updateList marks items
        // selected but never clears them.
        viewModel.localDailyLogLiveData.observe(this) {
            if (!isShow) {
                localDailyData = ArrayList(it)
                if (localDailyData.isNotEmpty()) {
                    val todayDate = DateHelper.getTodayDate()
                    val dateOfLog = localDailyData.firstOrNull {
                        it.dateOfLog == todayDate
                    }
                    if (dateOfLog != null) {
                        // dailyLog must be non-null on today's entry, since the !! throws
                        // otherwise.
                        updateList(dateOfLog.dailyLog!!)
                        isFirstTime = false
                    } else {

                        isFirstTime = true

                    }
                } else {
                    isFirstTime = true

                }
            } else {

                showData?.dailyLog?.let { it1 ->
                    mAdapter.isShow = true
                    updateList(it1)
                }
            }


        }
        // initViews runs right after the observer is registered; it creates mAdapter, which the
        // observer's updateList calls need.
        initViews()
    }


    /**
     * Marks each saved value as selected by comparing it with catName in the matching choice list,
     * then notifies that category's row. For example, a naps list of ["2-3"] selects napsList[2]
     * and refreshes row 1. All six lists in data must be non-null, because each size check asserts
     * non-null with !!.
     */
    fun updateList(data: DailyLog) {

        if (data.alcoholList?.size!! > 0) {
            data.alcoholList?.forEach {
                for (i in 0 until alcholList.size) {
                    if (it == alcholList[i].catName) {
                        alcholList[i].isSelected = true
                        mAdapter.notifyItemChanged(3)
                    }
                }
            }
        }
        if (data.caffeineList?.size!! > 0) {
            data.caffeineList?.forEach {
                for (i in 0 until caffineList.size) {
                    if (it == caffineList[i].catName) {
                        caffineList[i].isSelected = true
                        mAdapter.notifyItemChanged(2)
                    }
                }
            }
        }

        if (data.exerciseList?.size!! > 0) {
            data.exerciseList?.forEach {
                for (i in 0 until exerciseList.size) {
                    if (it == exerciseList[i].catName) {
                        exerciseList[i].isSelected = true
                        mAdapter.notifyItemChanged(0)
                    }
                }
            }
        }
        if (data.napsList?.size!! > 0) {
            data.napsList?.forEach {
                for (i in 0 until napsList.size) {
                    if (it == napsList[i].catName) {
                        napsList[i].isSelected = true
                        mAdapter.notifyItemChanged(1)
                    }
                }
            }
        }
        if (data.symptomsList?.size!! > 0) {
            data.symptomsList?.forEach {
                for (i in 0 until symptomsList.size) {
                    if (it == symptomsList[i].catName) {
                        symptomsList[i].isSelected = true
                        mAdapter.notifyItemChanged(4)
                    }
                }
            }
        }
        if (data.moreList?.size!! > 0) {
            data.moreList?.forEach {
                for (i in 0 until moreList.size) {
                    if (it == moreList[i].catName) {
                        moreList[i].isSelected = true
                        mAdapter.notifyItemChanged(5)
                    }
                }
            }
        }


    }

    /**
     * Collects the adapter's selections as label strings, with the note field as a single-entry
     * list, into a DailyLog stamped with today's date and the user id and marked unsynced.
     */
    private fun checkAnySelected() {


        try {

            val dailyLogData = DailyLogData()
            val dailyLog = DailyLog()
            dailyLog.exerciseList = getSelectedList(mAdapter.selectedExercise)
            dailyLog.caffeineList = getSelectedList(mAdapter.selectedCaffeineList)
            dailyLog.alcoholList = getSelectedList(mAdapter.getSelectedAlcoholList())
            dailyLog.napsList = getSelectedList(mAdapter.selectedNapList)
            dailyLog.moreList = getSelectedList(mAdapter.getSelectedMoreList())
            dailyLog.symptomsList = getSelectedList(mAdapter.getSelectedSymptomsList())
            dailyLog.noteList = arrayListOf(notes_et.text.toString())
            dailyLogData.dailyLog = dailyLog
            // dailyLog and dailyLogListData point to the same object.
            dailyLogData.dailyLogListData = dailyLog

            val dateOfLog = DateHelper.getTodayDate()
            val userid = MyNightDriveApp.getUserID(this)
            dailyLogData.dateOfLog = dateOfLog
            dailyLogData.userId = userid
            dailyLogData.sync = false

            // When today's entry exists, only its dailyLog and sync flag are replaced and it is
            // updated; dailyLogData is then left unused. If no entry matches, nothing is saved.
            if(!isFirstTime)
            {
                val todayDate = DateHelper.getTodayDate()
                val todayLog = localDailyData.firstOrNull {
                    it.dateOfLog == todayDate
                }

                todayLog?.dailyLog = dailyLog
                todayLog?.sync = false
                todayLog?.let { viewModel.updateDailyLog(it) }

            }
            else {
                viewModel.addDailyLog(dailyLogData)
            }
            // finish runs in both branches right after the save call, without waiting for it to
            // complete.
            finish()
        } catch (e: JSONException) {
            e.printStackTrace()

        }

    }


    /**
     * Turns choice items into their catName labels, keeping their order.
     */
    private fun getSelectedList(list: ArrayList<DailyLogItem>): ArrayList<String> {
        val arrayList = ArrayList<String>()
        list.forEach { arrayList.add(it.catName) }
        return arrayList
    }

}
