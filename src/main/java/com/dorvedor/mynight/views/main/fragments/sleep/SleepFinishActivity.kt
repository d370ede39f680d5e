/*
 * Closes out a sleep session. On creation, and on each new intent, it takes the locally stored
 * sleep data, marks it unsynced and hands it to UserViewModel.addSleep. The screen greets the user
 * by their sleep assessment name. Each exit (close icon, diary button, back) restarts MainActivity
 * in a fresh task. onDestroy removes the preference stored under LOCAL_SLEEP_DATA_OF_SDK.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity

class SleepFinishActivity : MyAppCompatActivity() {

    var mUser: LoginUser? = null
    var localData: SleepLocalData? = null
    var isTrack: Boolean = false

    /**
     * Created on first access, which can happen inside routeData before setUpLoader runs.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_finish)

        // Sleep data is submitted before the loader is attached to the view model.
        routeData(intent)
        isTrack = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        setUpLoader(viewModel)

        initViews()

    }

    /**
     * Runs when this existing instance receives a new intent; the stored data is read and
     * submitted again.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)

        routeData(newIntent)

    }

    /**
     * Does nothing when no stored sleep data exists. Otherwise it clears isSync before addSleep,
     * so the record is submitted as not yet synced.
     */
    fun routeData(intent: Intent?) {
        MyNightDriveApp.getLocalSleepData(this)?.let {
            it.isSync = false
            localData = it
            MyNightDriveLog.d(TAG, "SLEEP DATA FOUND!!!")
            viewModel.addSleep(it)
        }
    }

    private fun initViews() {
        mUser = MyNightDriveApp.getUser(this)
        findViewById<TextView>(R.id.goodMorningTV).text = "早上好，${mUser?.sleepAssessment?.name}"
        findViewById<TextView>(R.id.descTV).text = "点击下方按钮即可查看昨晚睡眠监测报告"
        findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            startMainActivity()
        }
        findViewById<MaterialButton>(R.id.morningDiaryBtn).setOnClickListener {

            startMainActivity()
        }
    }

    /**
     * Back does not simply finish; like the close and diary buttons, it goes to MainActivity.
     */
    override fun onBackPressed() {
        startMainActivity()
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the current task first, so this screen and everything
        // beneath it are removed and MainActivity becomes the root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun initObservers() {

    }

    override fun onErrorCalled(message: String) {

    }

    override fun onDestroy() {
        // Removed before super.onDestroy, whichever exit path led here.
        sharedPrefManager.removePreference(MyNightDriveConstants.LOCAL_SLEEP_DATA_OF_SDK)
        super.onDestroy()
    }
}
