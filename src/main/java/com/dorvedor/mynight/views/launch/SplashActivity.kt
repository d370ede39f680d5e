/*
 * Decides where the app goes at launch: a consent dialog, sign-in or onboarding, the main screen,
 * or the switch screen. onCreate shows the logo layout. Once consent is stored, it waits two
 * seconds and then shows a gradient "get started" layout to users who are not logged in. initViews
 * either asks for consent or, for a logged-in user, checks the token and connectivity and requests
 * the user from the view model. The observers then chain the user result into a daily-log fetch,
 * merge remote logs against the cached local list, and route on a deal flag and a stored switch
 * preference.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.bottomsheet.SplashDialogFragment
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_AGE
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_AGE_VERIFIED
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_CPAP_SWITCHED
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_USER_LOGIN
import com.dorvedor.mynight.constants.MyNightDriveConstants.SPLASH_PAGE_AGREE
import com.dorvedor.mynight.helpers.AlarmManagerHelper
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.RemainderDataHelper
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.utils.ConnectionCheckUtils
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : MyAppCompatActivity() {

    /**
     * Created lazily because ViewModelProvider needs the activity; the first access is setUpLoader
     * in onCreate.
     */
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    /**
     * Mirrors the latest emission of localDailyLogLiveData. It is read only to find today's local
     * entry while merging remote logs.
     */
    private val localDailyLogData = ArrayList<DailyLogData>()
    /**
     * Makes the remote daily-log merge run once per activity instance. Later or null emissions
     * skip the merge and only route.
     */
    var isApiCalled = false
    /**
     * When true, initViews skips the automatic login check, so the user must tap the button to
     * continue.
     */
    var isFromSignOut = false
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Finish if this activity was only brought to the front of an existing task
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        setContentView(R.layout.activity_splash)

        setUpLoader(viewModel)

        // A missing extra defaults to false, which is treated as a normal launch.
        isFromSignOut = intent.getBooleanExtra("IS_FROM_SIGN_OUT", false)
        findViewById<ImageView>(R.id.myNightIV).visibility = View.VISIBLE


            // Consent is stored as a string, and null or empty means the user has not agreed. This
            // file only ever writes "agree".
            val status = sharedPrefManager.getPreference(SPLASH_PAGE_AGREE)

            if (status.isNullOrEmpty()) {
                showDorvedorLogoScreen()
            } else {
                // The two-second delay needs a coroutine. lifecycleScope cancels it if the
                // activity is destroyed, so the later view changes do not run on a dead activity.
                lifecycleScope.launch {
                    getWhiteBackgroundMode()
                }
            }



        findViewById<MaterialButton>(R.id.getStartedBtn).setOnClickListener {
            redirect()
        }
        // Runs right after the coroutine is launched, so the consent dialog or login check starts
        // without waiting for the delay.
        initViews()
    }

    /**
     * Applies the branded logo state: white background, both logos and the progress bar visible,
     * description and button hidden. It sets fixed values, so repeated calls just reapply the same
     * state.
     */
    private fun showDorvedorLogoScreen() {
        findViewById<ImageView>(R.id.myNightIV).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.launcherCL).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.animCL).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        );
        findViewById<ImageView>(R.id.dorvedor_logo).setImageDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.ic_dorvedor
        ));
        findViewById<ImageView>(R.id.my_night_icon).setImageDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.ic_mynight
        ));
        findViewById<ImageView>(R.id.myNightIV).visibility = View.VISIBLE
        findViewById<TextView>(R.id.descTV).visibility = View.GONE
        findViewById<MaterialButton>(R.id.getStartedBtn).visibility = View.GONE
        findViewById<ImageView>(R.id.dorvedor_logo).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.my_night_icon).visibility = View.VISIBLE
    }

    /**
     * Must run in a coroutine because of delay. After two seconds, a logged-in user keeps the logo
     * screen, and anyone else gets the gradient layout with the description and the get-started
     * button.
     */
    private suspend fun getWhiteBackgroundMode() {

        showDorvedorLogoScreen()

            delay(2000) // Wait for 2 seconds

        // A logged-in user stays on the logo while the request started in initViews completes; an
        // observer then navigates away.
        if(sharedPrefManager.getBooleanPreferenceByDefaultFalse(IS_USER_LOGIN)){
            showDorvedorLogoScreen()
        }else {

        findViewById<ImageView>(R.id.logoIV).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.myNightIV).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.my_night_icon).visibility = View.GONE
        findViewById<ImageView>(R.id.dorvedor_logo).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.animCL).setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.blue_gradient_bg
            )
        );
        findViewById<ImageView>(R.id.nightLogoIV).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.animCL).visibility = View.VISIBLE
        findViewById<TextView>(R.id.descTV).visibility = View.VISIBLE
        findViewById<MaterialButton>(R.id.getStartedBtn).visibility = View.VISIBLE

        }
    }

    /**
     * Without stored consent, this shows the dialog. "disAgree" closes the screen, and "agree"
     * stores consent, re-enters this method, shows the gradient layout and initialises the drive
     * SDK; any other value does nothing. With consent, a sign-out launch only wires the button.
     * Otherwise a logged-in user with no token goes to redirect, one who is online triggers
     * getUser, and one who is offline goes straight to main. Users who are not logged in wait for
     * the button.
     */
    fun initViews() {
        val status = sharedPrefManager.getPreference(SPLASH_PAGE_AGREE)
        if (status.isNullOrEmpty()) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            val dialogFragment = SplashDialogFragment()
            dialogFragment.show(supportFragmentManager, dialogFragment.tag)
            dialogFragment.setOnSubmitClick {
                if(it == "disAgree"){
                    dialogFragment.dismiss()
                    finish()
                } else if(it == "agree"){
                    dialogFragment.dismiss()
                    sharedPrefManager.setPreference(SPLASH_PAGE_AGREE, "agree")

                    // Consent is now stored, so this call takes the else branch: it runs the login
                    // check and hides launcherCL before the layout below is applied.
                    initViews()
                    findViewById<ImageView>(R.id.logoIV).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.myNightIV).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.my_night_icon).visibility = View.GONE
                    findViewById<ImageView>(R.id.dorvedor_logo).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.animCL).setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.blue_gradient_bg
                        )
                    );
                    findViewById<ImageView>(R.id.nightLogoIV).visibility = View.INVISIBLE
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.animCL).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.descTV).visibility = View.VISIBLE
                    findViewById<MaterialButton>(R.id.getStartedBtn).visibility = View.VISIBLE

                    MyNightDriveApp.getInstance()?.initDriveSdk()
                }
            }
        } else {
            if (isFromSignOut) {
                findViewById<MaterialButton>(R.id.getStartedBtn).setOnClickListener {
                    redirect()
                }
            } else {
                if(sharedPrefManager.getBooleanPreferenceByDefaultFalse(IS_USER_LOGIN)) {
                    // A login flag with no access token sends the user through sign-in again
                    // instead of calling the API.
                    if(MyNightDriveApp.getAccessToken(this) == null){
                        redirect()
                    }else if (ConnectionCheckUtils.checkOnline(this))
                        viewModel.getUser()
                    else
                        redirectToMain()
                }
                // Hidden on every launch that has consent and is not from sign-out, whether or not
                // the user is logged in.
                findViewById<ConstraintLayout>(R.id.launcherCL).visibility = View.GONE
            }
        }
    }

    // Observe data using Live Data
    override fun initObservers() {

        // After a token refresh, the user request is retried with the cached user's email and CRM
        // instance id. Either value may be null if no user is cached.
        viewModel.refreshTokenLiveData.observe(this) {
            viewModel.getUser(MyNightDriveApp.getUser(this)?.email, MyNightDriveApp.getUser(this)?.crmInstanceId)
        }

        // Handles the first non-null result. Each remote entry becomes a DailyLogData marked as
        // synced. An entry for today updates the matching local record if one exists; every other
        // entry is added. Routing then follows: activeDeal 0 goes to main. Anything else,
        // including a null user or flags, goes to main only if IS_CPAP_SWITCHED is stored, and to
        // SwitchActivity otherwise. For example, activeDeal 1 with no stored switch opens
        // SwitchActivity.
        viewModel.getDailyLogLiveData.observe(this) {
            if (it != null && !isApiCalled) {
                isApiCalled = true

                // An empty list skips the merge but still routes below.
                if (it.dailyLogData?.dailyLogList?.size!! > 0) {
                    it.dailyLogData?.dailyLogList!!.forEach {

                        val logData = DailyLogData()
                        // The same DailyLog instance is assigned to both dailyLog and
                        // dailyLogListData.
                        var dailyLog = DailyLog()
                        dailyLog.symptomsList = it.dailyLogListData?.symptomsList
                        dailyLog.napsList = it.dailyLogListData?.napsList
                        dailyLog.moreList = it.dailyLogListData?.moreList
                        dailyLog.alcoholList = it.dailyLogListData?.alcoholList
                        dailyLog.caffeineList = it.dailyLogListData?.caffeineList
                        dailyLog.exerciseList = it.dailyLogListData?.exerciseList
                        logData.sync = true
                        logData.dailyLog = dailyLog
                        logData.dailyLogListData = dailyLog
                        logData.userId = it.userId
                        // Reduced to a date so it can be compared with DateHelper.getTodayDate and
                        // with the local entries' dates.
                        logData.dateOfLog = DateHelper.getDateFromFullDate(it.dateOfLog!!)
                        if (DateHelper.getDateFromFullDate(it.dateOfLog!!) == DateHelper.getTodayDate()) {
                            // If localDailyLogLiveData has not emitted yet, this list is empty, so
                            // today's entry is added as new.
                            val selectedVO = localDailyLogData.find {
                                it.dateOfLog == DateHelper.getTodayDate()
                            }
                            if (selectedVO != null) {
                                selectedVO!!.dailyLog = logData.dailyLog
                                selectedVO!!.dailyLogListData = logData.dailyLogListData
                                selectedVO!!.sync = true
                                selectedVO.dateOfLog = logData.dateOfLog
                                viewModel.updateDailyLog(selectedVO)
                            } else {
                                viewModel.addDailyLog(logData)
                            }
                        } else {
                            // Entries for past days are added with no check against existing local
                            // copies.
                            viewModel.addDailyLog(logData)
                        }
                    }
                }

                if(MyNightDriveApp.getUser(this)?.statusFlags?.activeDeal == 0){
                    redirectToMain()
                }else{
                    if(sharedPrefManager.getBooleanPreference(IS_CPAP_SWITCHED)){
                        redirectToMain()
                    }else{
                        // This exit does not call setAlarm, unlike redirect and redirectToMain.
                        startActivity(Intent(this, SwitchActivity::class.java))
                        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
                        finish()
                    }
                }

            } else {
                // Reached on a null result or on any emission after the merge has run. It routes
                // with the same rules and does not merge.
                if(MyNightDriveApp.getUser(this)?.statusFlags?.activeDeal == 0){
                    redirectToMain()
                }else{
                    if(sharedPrefManager.getBooleanPreference(IS_CPAP_SWITCHED)){
                        redirectToMain()
                    }else{
                        startActivity(Intent(this, SwitchActivity::class.java))
                        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
                        finish()
                    }
                }
            }
        }

        viewModel.localDailyLogLiveData.observe(this) {

            // The list is cleared and refilled so it matches the latest emission, including an
            // empty one.
            if (localDailyLogData.size > 0) {
                localDailyLogData.clear()
            }
            if (it.isNotEmpty()) {
                localDailyLogData.addAll(it)
            }
        }

        // Caches the returned user when present, then always requests daily logs. That request is
        // what drives the getDailyLogLiveData observer above.
        viewModel.loginUserLiveData.observe(this){
            it.data?.users?.let{
                MyNightDriveApp.setUser(this, it)

            }
            viewModel.getDailyLogs()
        }
    }

    /**
     * Reminder alarms are rescheduled before leaving. finish keeps Back from returning to the
     * splash screen.
     */
    private fun redirectToMain() {
        setAlarm()
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
        finish()
    }

    override fun onErrorCalled(message: String?) {
        // Every error message from the base class is shown as a snackbar.
        showSnackbar(message)

        when(message?.trim()){
            "获取用户信息失败 token已经过期"->{
            }
        }
    }

    /**
     * Age-verified users go to sign-in. Everyone else goes to BeforeWeBeginActivity with IS_AGE
     * set to true. Both paths reschedule alarms first and finish this activity.
     */
    private fun redirect() {
        setAlarm()

        if (sharedPrefManager.getBooleanPreferenceByDefaultFalse(IS_AGE_VERIFIED)) {
            startActivity(Intent(this, SignInUpActivity::class.java))
            overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
            finish()
        } else {
            val intent = Intent(this, BeforeWeBeginActivity::class.java)
            intent.putExtra(IS_AGE, true)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
            finish()
        }


    }

    /**
     * Builds the reminder settings from stored preferences and passes them to AlarmManagerHelper.
     */
    private fun setAlarm() {
        AlarmManagerHelper.setAlarm(this, RemainderDataHelper().getReminderData(sharedPrefManager))
    }

    override fun onStart() {
        super.onStart()
    }
}
