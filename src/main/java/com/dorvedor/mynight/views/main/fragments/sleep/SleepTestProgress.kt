/*
 * Shows the result screen after a sleep recording. onCreate loads the stored local sleep record
 * and the track-mode flag, then shows a loader for 3 seconds before building the views. The
 * localSleepLive observer collects this benchmark's earlier sleep-analysis sessions into
 * mSleepAnalysisList and count, and initViews uses them for the message, the progress bars and the
 * check marks. Those values are read only when the delay ends, so anything the observer delivers
 * later is not shown. The home button saves the record again with sync off, then opens
 * MainActivity after another 3 seconds, with a target that depends on track mode and the list
 * size.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity
import kotlinx.android.synthetic.main.activity_sleep_test_progress.*

class SleepTestProgress: MyAppCompatActivity() {

    // Lazy, so the ViewModel is created on first use; setUpLoader in onCreate is the first such
    // use.
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    var mUser: LoginUser? = null

    // Set from app storage in onCreate. While it is null, no record is saved and the duration
    // texts stay unset.
    var localData: SleepLocalData? = null
    // Filled only by the observer in initObservers and emptied again before each emission is
    // applied.
    private var mSleepAnalysisList = arrayListOf<SleepLocalData>()

    // Equals mSleepAnalysisList.size after each emission and picks the progress step in initViews:
    // 0, 1, 2 or more.
    var count = 0
    var isTrackMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_test_progress)
        showTransparentLoaderProgress()
        var localSleepData = MyNightDriveApp.getLocalSleepData(this)
        isTrackMode = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        localSleepData?.let {
            localData = it
        }
        // Runs on the main thread after 3000 ms, so the views show the list as it stands at that
        // moment.
        Handler(Looper.getMainLooper()).postDelayed({
            hideProgress()
            initViews()
        }, 3000)
        setUpLoader(viewModel)
    }


    private fun initViews() {
        mUser = MyNightDriveApp.getUser(this)
        sleepTestProgressCL.visibility = View.GONE
        progress_bar.visibility = View.GONE
        testProgressContentCL.visibility = View.VISIBLE
        greetingTV.visibility = View.VISIBLE
        greetingTV.text =
            getString(R.string.sleepAnalysisCompletedscreenTitle, mUser?.firstName)


        // The number of earlier analyses picks the texts: 0 gives the first message, 1 the second,
        // and 2 or more the third message with the other button title.
        if (mSleepAnalysisList.size == 0) {
            progressDescTV.text =
                getString(R.string.sleepBenchmarkProgress_Onecontent)
            homeBtn.text =
                getString(R.string.generichomeButtontext)

        } else if (mSleepAnalysisList.size == 1) {
            progressDescTV.text =
                getString(R.string.sleepBenchmarkProgress_Twocontent)
            homeBtn.text =
                getString(R.string.generichomeButtontext)

        } else if (mSleepAnalysisList.size == 2) {
            progressDescTV.text =
                getString(R.string.sleepBenchmarkProgress_Threecontent)
            homeBtn.text =
                getString(R.string.sleepBenchmarkProgress_ThreebuttonTitle)
        } else {

            progressDescTV.text =
                getString(R.string.sleepBenchmarkProgress_Threecontent)
            homeBtn.text =
                getString(R.string.sleepBenchmarkProgress_ThreebuttonTitle)

        }


        // A NumberFormatException from the DateHelper calls leaves the description empty instead
        // of stopping the screen.
        descTV.text = try {
            getString(R.string.sleepBenchmarkProgress_OnesleepData,
                DateHelper.getHourfromSeconds(getSleepDataHours().toString()),
                DateHelper.getMinutefromSeconds(getSleepDataMinutes().toString()))
        } catch (e:NumberFormatException) {
            e.printStackTrace()
            ""
        }

        // Example: with count 1 the bar is set to 50 and the line to 60, and check1 and check2 are
        // ticked. With 3 or more, the bar is reset to 0, the line goes to 100 and no check mark is
        // set.
        when (count) {

            0 -> {
                progress_bar.progress = 30
                progressLine.progress = 30
                check1.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.sleep_check
                    )
                )
            }
            1 -> {
                progress_bar.progress = 50
                progressLine.progress = 60
                check1.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.sleep_check
                    )
                )
                check2.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.sleep_check
                    )
                )
            }
            2 -> {
                progress_bar.progress = 75
                progressLine.progress = 100
                check1.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.sleep_check
                    )
                )
                check2.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.sleep_check
                    )
                )
                check3.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.sleep_check
                    )
                )
            }
            else -> {
                progress_bar.progress = 0
                progressLine.progress = 100
            }
        }
        // With a single value, ObjectAnimator animates from the current progress to that value.
        // For count 0 this runs from 30 toward 130 over 2 seconds.
        val anim = ObjectAnimator.ofInt(
            progress_bar, "progress", progress_bar.progress + 100
        )
        anim.duration = 2000
        anim.start()


        homeBtn.setOnClickListener {
            showProgress()
            // The record is marked unsynced and given to addSleep before navigating; this step is
            // skipped when no record was loaded.
            localData?.apply {
                sync = false
                viewModel.addSleep(this)
            }
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    hideProgress()
                    if (isTrackMode) {
                        // In track mode with fewer than two analyses, MainActivity opens without
                        // the sleep view. With two or more, IS_BENCHMARK is stored and the sleep
                        // view is requested. Outside track mode the sleep view is always
                        // requested.
                        if (mSleepAnalysisList.size < 2) {
                            // Load Main Activity
                            val intent = Intent(this, MainActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK starts MainActivity as the only
                            // activity in its task, so back cannot return to this screen.
                            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK) or (Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("IS_SHOW_SLEEP", false)
                            startActivity(intent)
                            finish()

                        } else {
                            // Set Flag for Shows Sleep on Main

                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("IS_SHOW_SLEEP", true)
                            sharedPrefManager.setPreference(MyNightDriveConstants.IS_BENCHMARK, true)
                            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK) or (Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()

                        }
                    } else {
                        // Load Main Activity

                        val intent = Intent(this, MainActivity::class.java)
                        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK) or (Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("IS_SHOW_SLEEP", true)
                        startActivity(intent)
                        finish()
                    }
                },
                3000
            )

        }
        // Set only when the record has a sleep duration. Both getters read the same sleepDuration
        // value.
        if (getSleepDataHours() != null && getSleepDataMinutes() != null) {
            sleepProgressDurationTV.text = getString(
                R.string.sleepBenchmarkProgress_OnesleepData,
                DateHelper.getHourfromSeconds(getSleepDataHours().toString()),
                DateHelper.getMinutefromSeconds(getSleepDataMinutes().toString())
            )
        }

    }


    // Errors produce no message on this screen.
    override fun onErrorCalled(message: String?) {

    }

    override fun initObservers() {
        // Each emission rebuilds the list. Entries sharing a clientId are reduced to the first
        // one, and only those with the stored CURRENT_BENCHMARK_ID and sessionType "sleepAnalysis"
        // are kept. Example: three items where two share a clientId and one has another benchmark
        // id leave one entry.
        viewModel.localSleepLive.observe(this, EventObserver {
            if (mSleepAnalysisList.size > 0) mSleepAnalysisList.clear()
            val imported = sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
            it.distinctBy { item -> item.clientId }
                .filter { sleepData -> sleepData.userBenchId == imported }
                .forEach { sleepData ->
                    if (sleepData.sessionType == "sleepAnalysis") mSleepAnalysisList.add(sleepData)
                }
            count = mSleepAnalysisList.size

        })
    }

    // Left empty so back does nothing; the home button is the only way out.
    override fun onBackPressed() {

    }

    // Gives sleepDuration converted with toInt(), or null when the record or its sleepData is
    // missing, and logs the value.
    private fun getSleepDataHours(): Int? {

        var getSleepDataHour = localData?.sleepData?.sleepDuration?.toInt()
        MyNightDriveLog.d(TAG, "localSleepData.sleepData?.sleepDuration ${localData?.sleepData?.sleepDuration?.toInt()}")
        MyNightDriveLog.d(TAG, "getSleepDataHour $getSleepDataHour")
        return getSleepDataHour
    }

    // Returns the same value as getSleepDataHours, without logging.
    private fun getSleepDataMinutes(): Int? {
        return localData?.sleepData?.sleepDuration?.toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
