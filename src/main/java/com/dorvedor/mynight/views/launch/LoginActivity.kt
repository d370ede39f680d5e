/*
 * Signs a user in: the login form is checked locally, then sent as a JSON body through
 * LaunchViewModel, and the login result starts the next steps. When login data arrives, the stored
 * sleep-assessment profile is pushed to the Drive SDK and the user's sleep sessions are requested
 * from UserViewModel. The returned sessions set the questionnaire state and benchmark id in shared
 * preferences, are each converted to SleepLocalData and saved through addSleep, and the screen
 * then hands over to MainActivity. Two flags make each of the two responses act only once per
 * activity instance.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.drive.Drive
import com.dorvedor.drive.common.DriveException
import com.dorvedor.drive.model.UserProfile
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.helpers.FormValidator
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginData
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own header click listener, so the header's back and add actions arrive at
 * onBackClicked and onAddClicked.
 */
class LoginActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    /**
     * Set in onCreate from the application; every use in setUserprofileToDrive goes through a safe
     * call, so a null instance skips the profile upload.
     */
    private var mDrive: Drive? = null
    private val launchViewModel: LaunchViewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }

    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * Written by validateForm for the first rule that fails and read by the login click handler to
     * show that message.
     */
    private var errorMsg = ""
    var isLastDone = false
    /**
     * LiveData sends its latest value again to an observer that is added later, so without this
     * flag a repeated login value would push the profile and request the sleep sessions a second
     * time.
     */
    var isLoginCalled=false
    /**
     * Ensures the sessions are converted and stored only once, so neither the local store nor the
     * navigation to MainActivity runs twice.
     */
    var isApiCalled=false
    override fun initObservers() {

        // Only a non-null login value counts. The profile is pushed to Drive before the sleep
        // request is sent.
        launchViewModel.loginLiveData.observe(this, Observer<LoginData> {
            if (!isLoginCalled && it != null) {
                isLoginCalled=true
                setUserprofileToDrive()
                viewModel.getSleep()
            }
        })


        viewModel.getSleepLiveData.observe(this, EventObserver {

            if (!isApiCalled) {
                isApiCalled = true
                showProgress()
                val sessions = it.data?.sleepSessions
                // highest benchmark index among the server's sessions
                val i = sessions?.map {t-> t.benchmarkIndex }?.maxOrNull() ?: 0
                MyNightDriveLog.d(TAG, "sleep session current benchmark size $i")
                val maximumFromServer= sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
                MyNightDriveLog.d(TAG, "maximumFromServer $maximumFromServer")
                // Counts how many server sessions belong to the previously stored benchmark. For
                // example, with indices [1, 2, 2] and a stored id of 2 the count is 2, so the
                // questionnaire is marked done. With a stored id of 3 the count is 0, so it is
                // marked not done.
                val count = it.data?.sleepSessions?.filter { t-> t.benchmarkIndex == maximumFromServer }?.count() ?: 0
                // Only a count of exactly one or two counts as done; zero, or three and more,
                // gives questionnaireNotDone.
                if(count==1 ||count==2){
                    sharedPrefManager.setPreference(MyNightDriveConstants.SLEEP_SESSION,SleepSession.questionaireDone.value)
                }else{
                    sharedPrefManager.setPreference(MyNightDriveConstants.SLEEP_SESSION,SleepSession.questionnaireNotDone.value)
                }
                // Saves the server's highest index (0 when there are no sessions) as the current
                // benchmark for the next run.
                sharedPrefManager.setPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID, i)
                // Both branches end in startMainActivity. Only the branch with sessions stores
                // them first and calls hideProgress.
                if (sessions != null && sessions.size > 0) {
                    for (session in sessions) {
                        val data = SleepLocalData()
                        val tagsList: ArrayList<Tags> = ArrayList()
                        data.sleepData = session.sleepData
                        // Copies the session's ahiValue into bqRecomendedFollowUp on the sleepData
                        // object that was just assigned.
                        data.sleepData?.bqRecomendedFollowUp = session.sleepData?.ahiValue
                        data.sessionType = session.sessionType!!
                        // Sessions read from the server are stored with sync set to true.
                        data.sync = true
                        data.dateTime = session.dateTime
                        data.userId = session.userId
                        // Starts as an empty list, so a session without questionnaire answers is
                        // stored with no answers rather than null.
                        data.question = ArrayList()
                        data.clientId = session.clientSleepSessionId!!
                        data.createdDate = session.createdDate
                        data.lastUpdatedDate = session.lastUpdatedDate
                        data.userBenchId = session.benchmarkIndex
                        data.snoreItem = session.snoreSnippet
                        data.sleepSessionID = session.id
                        // Each answer that is non-empty becomes an Answers entry labelled with a
                        // localized string. The entries keep the fixed order of the checks below,
                        // and empty or null answers are left out.
                        if(session.question!=null){
                            val question = arrayListOf<Answers>()
                            with(session.question!!){
                                if(!howAreYouFeeling.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.feeling), howAreYouFeeling
                                        ))
                                }
                                if(!howDoYouRateLastNightSleep.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.rating), howDoYouRateLastNightSleep
                                        )
                                    )
                                }

                                if(!howTiredWereYou.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.sleeping_before_bed), howTiredWereYou
                                        )
                                    )
                                }
                                if(!wereYouAbleToStayAwakeAllDay.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.dozing_or_naps_yesterday), wereYouAbleToStayAwakeAllDay
                                        )
                                    )
                                }
                                if(!firstNightWithCpap.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.first_night_using_cpap), firstNightWithCpap
                                        )
                                    )
                                }
                                if(!believeIamGoingWithCpap.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.how_i_believe_i_am_going_with_cpap), believeIamGoingWithCpap
                                        )
                                    )
                                }
                                if(!feelingAboutCPAP.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.current_feelings_about_cpap), feelingAboutCPAP
                                        )
                                    )
                                }
                                if(!support.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.support), support
                                        )
                                    )
                                }
                                if(!feelingBetter.isNullOrEmpty()){
                                    question.add(
                                        Answers(
                                            getString(R.string.feeling_better), feelingBetter
                                        )
                                    )
                                }
                                data.question = question
                            }
                        }


                        // A null tag list and an empty tag list both become an empty ArrayList.
                        // Otherwise each tag string is wrapped in a Tags object, in the server's
                        // order.
                        if (session.sleepTags != null) {
                            if (session.sleepTags!!.size > 0) {
                                for (tag in session.sleepTags!!) {
                                    tagsList.add(Tags(tag))
                                }
                                data.sleepTags = tagsList
                            } else {
                                data.sleepTags = ArrayList()
                            }
                        } else {
                            data.sleepTags = ArrayList()
                        }
                        viewModel.addSleep(data)
                    }
                    hideProgress()
                    startMainActivity()
                } else {
                    startMainActivity()
                }
            }

        })

    }

    fun startMainActivity() {
        // Records the device's current default time zone id each time the user reaches the main
        // screen, whichever login path led here.
        sharedPrefManager.setPreference(MyNightDriveConstants.TIME_ZONE, TimeZone.getDefault().id)
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return to it.
        finish()
    }

    /**
     * A null message reaches showSnackbar as null. A non-null one has its first letter
     * upper-cased.
     */
    override fun onErrorCalled(message: String?) {

        showSnackbar(
            message?.let { capitalizeString(it) }
        )
    }

    override fun onAddClicked() {

    }

    /**
     * Back opens SignInUpActivity explicitly instead of relying on the back stack, then finishes
     * this screen.
     */
    override fun onBackClicked() {
        startActivity(Intent(this, SignInUpActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
    }

    /**
     * setUpLoader is called for both view models so that either one's requests can drive the
     * loader.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        mDrive = MyNightDriveApp.getDrive()
        setUpLoader(viewModel)
        setUpLoader(launchViewModel)
        initViews()
    }

    private fun initViews() {
        updateHeader(
            findViewById<View>(R.id.loginHeader),
            true, getString(R.string.createAccountOrSignInsignInButtonTitle), false, false,this)
        // The email field gets focus and the keyboard opens as soon as the screen is built.
        findViewById<EditText>(R.id.loginEmailET).requestFocus()
        showKeyboard()

        findViewById<EditText>(R.id.loginEmailET)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    val email = p0?.toString()!!.replace(" ", "")
                    if (FormValidator.validateEmail(email.toString())) {
                        findViewById<ImageView>(R.id.emailValidationIV).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.emailValidationIV).visibility =
                            View.GONE
                    }

                }

            })
        // The request is built only after validateForm passes; otherwise the message of the first
        // failed rule is shown.
        findViewById<MaterialButton>(R.id.loginBTN).setOnClickListener {
            if (validateForm()) {
                val jsonObj = JSONObject()
                try {
                    // Email and password are trimmed, matching how validateForm checked them.
                    jsonObj.put("email", findViewById<EditText>(R.id.loginEmailET).text.toString().trim())
                    jsonObj.put("password", findViewById<EditText>(R.id.loginPasswordET).text.toString().trim())
                    jsonObj.put("deviceModel", Build.MODEL)
                    // Build.VERSION.SDK is the API level held as a string.
                    jsonObj.put("operatingSystem", Build.VERSION.SDK)
                    // The org.json object is serialized and parsed again with Gson, because login
                    // takes a Gson JsonObject.
                    val element = JsonParser().parse(jsonObj.toString())
                    launchViewModel.login(element as JsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            } else {
                showSnackbar(errorMsg)
            }

        }
        // Forgot-password opens on top of this screen without finishing it, so Back returns here.
        findViewById<TextView>(R.id.forgetPasswordTV).setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
            overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
        }


        // Opens the shared web screen with a title and the contact URL passed as extras.
        findViewById<TextView>(R.id.txtContactDorvedor).setOnClickListener {
            val intent = Intent(this, StaticWebActivity::class.java)
            intent.putExtra("WEB_TITLE", getString(R.string.createAccountcontactButtonTitle))
            intent.putExtra("WEB_URL", MyNightDriveConstants.CONTACT_URL)
            startActivity(intent)
        }
    }

    /**
     * Rules run in order and stop at the first failure: email present, email format, then three
     * password checks. All three password checks set the same valid_pass message.
     */
    private fun validateForm(): Boolean {
        if (!FormValidator.requiredField(
                findViewById<EditText>(R.id.loginEmailET).text.toString().trim(), 1
            )
        ) {
            errorMsg = getString(R.string.enter_email)
            return false
        } else if (!FormValidator.validateEmail(
                findViewById<EditText>(R.id.loginEmailET).text.toString().trim()
            )
        ) {
            errorMsg = getString(R.string.enter_valid_email)
            return false
        } else if (!FormValidator.requiredField(
                findViewById<EditText>(R.id.loginPasswordET).text.toString().trim(),
                1
            )
        ) {
            errorMsg = getString(R.string.valid_pass)
            return false
        } else if (!FormValidator.requiredField(
                findViewById<EditText>(R.id.loginPasswordET).text.toString().trim(),
                8
            )
        ) {
            errorMsg = getString(R.string.valid_pass)
            return false
        } else if (!FormValidator.isValidPassword(findViewById<EditText>(R.id.loginPasswordET).text.toString().trim())) {
            errorMsg = getString(R.string.valid_pass)
            return false
        }
        return true
    }

    /**
     * Runs only when the stored user has a sleep assessment, and sets only the fields that are
     * present in it. A DriveException from the SDK is logged and does not stop the login flow.
     */
    private fun setUserprofileToDrive() {
        val user: LoginUser? = MyNightDriveApp.getUser(this)
        val userProfile = UserProfile()
        user?.sleepAssessment?.let {
            it.dateOfBirth?.let {
                userProfile.age = Calculations.getAge(it, true)
            }
            it.weight?.let {
                // The SDK takes pounds; the assessment holds kilograms.
                userProfile.weight = (it * 2.20462262185).toFloat()
            }
            it.height?.let {
                // The SDK takes feet and inches; the assessment holds centimetres.
                userProfile.setHeight(getFeet(it.toString()), getInch(it.toString()))
            }
            // The stored value is compared with localized option strings: options1 gives MALE,
            // options0 gives FEMALE, and any other value gives OTHER.
            it.gender?.let {
                if (it == getString(R.string.track_mode_questionnaire_6options1)) {
                    userProfile.gender = UserProfile.Gender.MALE
                } else if (it == getString(R.string.track_mode_questionnaire_6options0)) {
                    userProfile.gender = UserProfile.Gender.FEMALE
                } else {
                    userProfile.gender = UserProfile.Gender.OTHER
                }
            }
            try {
                mDrive?.setUserProfile(userProfile)
            } catch (exception: DriveException) {
                com.dorvedor.mynight.helpers.MyNightDriveLog.d(
                    "AddProfileToDriveError",
                    exception.localizedMessage
                )
            }

        }
    }

    // Upper-cases the first character; returns the input unchanged if that fails (e.g. empty string)
    fun capitalizeString(str: String): String {
        var result = str
        // Any exception, such as the one from substring on an empty string, keeps the original
        // value in result.
        try {
            result = str.substring(0, 1).toUpperCase(Locale.ROOT) + str.substring(1)
        } catch (e: Exception) {
        }
        return result
    }

}
