/*
 * Takes a verification code typed into a split input field and submits it to one of several
 * account actions, chosen by the "verificationCodeType" string from the launching bundle.
 * initViews reads phone, phoneCodeId and, for password flows, password from that bundle; the input
 * listener uses these fields only when input completes. Results come back through LiveData
 * observed in initObservers: phone login and WeChat signup send new users to SetPasswordActivity,
 * and other users fetch their sleep sessions, which are stored locally before MainActivity opens.
 * Errors go to onErrorCalled, and a countdown on the resend button starts on creation and again on
 * each resend.
 */
package com.dorvedor.mynight.views.launch

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.Questions
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.utils.CountDownTimeUtil
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.invisible
import com.dorvedor.mynight.utils.ext.myNightGetBundle
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.utils.ext.visible
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.customview.SplitEditText
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.settings.UnRegisterAccountActivity

/**
 * Registers itself as the header click listener by passing this to updateHeader, so the header's
 * back action reaches onBackClicked.
 */
class VerificationCodeActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    /**
     * ViewModelProvider(this) scopes the instance to this activity, so the requests made in the
     * input listener and the observers in initObservers share one LaunchViewModel.
     */
    private val launchViewModel: LaunchViewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }

    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * Replaced on each runTimer call; it is nullable so onDestroy can cancel it and drop the
     * reference.
     */
    private var mCountDownTimeUtil: CountDownTimeUtil? = null
    /**
     * All four request fields start empty and are filled from the bundle in initViews.
     */
    private var phone:String = ""
    private var phoneCodeId:String = ""
    private var verificationCodeType:String = ""
    private var password:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        // Only launchViewModel is handed to the loader; userViewModel is not.
        setUpLoader(launchViewModel)
        initViews()
    }

    private fun initViews() {
        updateHeader(findViewById<View>(R.id.headerLL), false, "", false, false, this, false)
        updateBackIVIcon()

        findViewById<SplitEditText>(R.id.verification_code).setOnTextInputListener(object : SplitEditText.OnTextInputListener{
            override fun onTextInputChanged(text: String?, length: Int) {
                MyNightDriveLog.d(msg = "输入的验证码为: length: $length")
            }

            override fun onTextInputCompleted(text: String?) {
                // A null text becomes "", and the request below is still sent with it.
                var code : String = text ?: ""
                MyNightDriveLog.e(msg = "输入的验证码为: length: ${code.length}")
                // Hides any earlier error before the new request, and onErrorCalled shows it again
                // if this request fails.
                findViewById<TextView>(R.id.verification_code_error).invisible()
                // The when has no else branch, so an empty or unrecognised type sends nothing.
                when(verificationCodeType){
                    "changePhone" -> launchViewModel.changePhone(phone, phoneCodeId, code)
                    "getPhoneCode" -> launchViewModel.loginByPhone(phone, phoneCodeId, code)
                    "bindPhone" -> launchViewModel.singnupByWx(phone, phoneCodeId, code)
                    "forgotPassword" -> launchViewModel.forgotPassword(phone, phoneCodeId, code, password)
                    "changePassword" -> launchViewModel.changePassword(phone, phoneCodeId, code, password)
                    "deleteUser" -> userViewModel.deleteUser(phone, phoneCodeId, code)
                }
            }

        })

        // showPhone only sets the label, while phone is the value sent in requests; an empty
        // showPhone leaves the layout's text in place.
        val showPhone:String? = myNightGetBundle()?.getString("showPhone", "")
        phone = myNightGetBundle()?.getString("phone", "") ?: ""
        phoneCodeId = myNightGetBundle()?.getString("phoneCodeId", "") ?: ""
        verificationCodeType = myNightGetBundle()?.getString("verificationCodeType", "") ?: ""
        // Password is read only for the two password flows and stays "" for the others.
        if(verificationCodeType == "changePassword" ||verificationCodeType == "forgotPassword"){
            password = myNightGetBundle()?.getString("password", "") ?: ""
        }
        showPhone?.let {
            if (it.isNotEmpty()){
                findViewById<TextView>(R.id.code_name_info2).text = showPhone
            }
        }
        // A resend requests a new code only when phone is non-empty, but the countdown restarts
        // either way.
        findViewById<TextView>(R.id.code_verify_btn).clickNoRepeat {
            MyNightDriveLog.d(msg = "重新发送")
            phone.let {
                if (it.isNotEmpty()){
                    launchViewModel.getPhoneCode(it)
                }
            }
            runTimer()
        }
        // Starts the first countdown as soon as the screen is set up.
        runTimer()
    }

    private fun runTimer() {
        // Builds a new timer on the resend button each time, and the field holds only the latest
        // one.
        mCountDownTimeUtil = CountDownTimeUtil(findViewById<TextView>(R.id.code_verify_btn))
        mCountDownTimeUtil?.runTimer()
    }


    /**
     * This screen has no add action.
     */
    override fun onAddClicked() {
        //ignore
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Shows the error both inline and in a snackbar; a null error clears the inline text.
     */
    override fun onErrorCalled(error: String?) {
        findViewById<TextView>(R.id.verification_code_error).text = error ?: ""
        findViewById<TextView>(R.id.verification_code_error).visible()
        showSnackbar(error)
    }

    override fun initObservers() {
        with(launchViewModel){
            // true opens SetPasswordActivity; false calls getSleep, whose result reaches
            // getSleepLiveData below.
            loginByPhoneData.observe(this@VerificationCodeActivity, Observer { loginByPhoneData ->
                if(loginByPhoneData){
                    myNightStartActivity(SetPasswordActivity::class.java, null, true)
                }else{
                    getSleep()
                }
            })

            // A password change and a phone change both end in logout, whatever value is emitted.
            changePasswordLiveData.observe(this@VerificationCodeActivity, Observer { changePassword ->
                logout()
            })

            changePhoneLiveData.observe(this@VerificationCodeActivity, Observer { changePhone ->
                logout()
            })

            // Closes the screen only when the emitted value is non-null.
            forgotPasswordLiveData.observe(this@VerificationCodeActivity, Observer { forgotPassword ->
                forgotPassword?.let { finish() }
            })

            // Only an explicit isNewUser == true counts as new; a null data or flag takes the
            // getSleep path.
            singnupByWxData.observe(this@VerificationCodeActivity, Observer { singnupByWxData ->
                if (singnupByWxData.data?.isNewUser == true) {
                    myNightStartActivity(SetPasswordActivity::class.java, null, true)
                } else {
                    getSleep()
                }
            })

            getSleepLiveData.observe(this@VerificationCodeActivity, EventObserver { getSleepData ->
                showProgress()
                // hideProgress sits outside this let, so the progress is hidden even when
                // getSleepData is null.
                getSleepData?.let { data ->
                    val sleeps_data = data.data?.sleepSessions
                    // A null or empty session list skips the copying, and both branches open
                    // MainActivity.
                    if (sleeps_data != null && sleeps_data.size > 0) {
                        for (item in sleeps_data) {
                            // Each server session becomes one SleepLocalData with sync set to
                            // true.
                            val sleepLocalData = SleepLocalData()
                            val tags = ArrayList<Tags>()
                            sleepLocalData.sleepData = item.sleepData
                            if (sleepLocalData.sleepData != null){
                                sleepLocalData.sleepData?.bqRecomendedFollowUp = item.sleepData?.ahiValue
                            }
                            sleepLocalData.sessionType = item.sessionType!!
                            sleepLocalData.sync = true
                            sleepLocalData.dateTime = item.dateTime
                            sleepLocalData.userId = item.userId
                            // Starts with an empty answer list, which is replaced when the session
                            // has a question object.
                            sleepLocalData.question = ArrayList()
                            sleepLocalData.clientId = item.clientSleepSessionId!!
                            sleepLocalData.createdDate = item.createdDate
                            sleepLocalData.lastUpdatedDate = item.lastUpdatedDate
                            sleepLocalData.snoreItem = item.snoreSnippet
                            // Each answer is added only when it is non-null and non-empty, with a
                            // fixed label and in a fixed order. For example, howAreYouFeeling =
                            // "Good", support = "" and the others null give one Answers("Feeling",
                            // "Good").
                            if(item?.question != null){
                                val q = ArrayList<Answers>()
                                val question: Questions = item.question!!
                                if(question.howAreYouFeeling != "" && question!!.howAreYouFeeling != null){
                                    q.add(Answers("Feeling",question.howAreYouFeeling))
                                }
                                if(question.howDoYouRateLastNightSleep != "" && question?.howDoYouRateLastNightSleep != null){
                                    q.add(Answers("Rating",question.howDoYouRateLastNightSleep))
                                }
                                if(question.howTiredWereYou != "" && question?.howTiredWereYou != null){
                                    q.add(Answers("Sleepiness before bed",question.howTiredWereYou))
                                }
                                if(question.wereYouAbleToStayAwakeAllDay != "" && question?.wereYouAbleToStayAwakeAllDay != null){
                                    q.add(Answers("Dozing or naps yesterday",question.wereYouAbleToStayAwakeAllDay))
                                }
                                if(question.firstNightWithCpap != "" && question?.firstNightWithCpap != null){
                                    q.add(Answers("1st night using CPAP",question.firstNightWithCpap))
                                }
                                if(question.believeIamGoingWithCpap != "" && question?.believeIamGoingWithCpap != null){
                                    q.add(Answers("How I believe I am going with CPAP",question.believeIamGoingWithCpap))
                                }
                                if(question.feelingAboutCPAP != "" && question?.feelingAboutCPAP != null){
                                    q.add(Answers("Current feelings about CPAP",question.feelingAboutCPAP))
                                }
                                if(question.support != "" && question?.support != null){
                                    q.add(Answers("Support",question.support))
                                }
                                if(question.feelingBetter != "" && question?.feelingBetter != null){
                                    q.add(Answers("Feeling better",question.feelingBetter))
                                }
                                sleepLocalData.question = q
                            }
                            // sleepTags is always set to a list: null or empty source tags give an
                            // empty list, and otherwise each tag string is wrapped in Tags.
                            if (item.sleepTags != null) {
                                if (item.sleepTags!!.size > 0) {
                                    for (tag in item.sleepTags!!) {
                                        tags.add(Tags(tag))
                                    }
                                    sleepLocalData.sleepTags = tags
                                } else {
                                    sleepLocalData.sleepTags = ArrayList()
                                }
                            } else {
                                sleepLocalData.sleepTags = ArrayList()
                            }
                            // Each session is added before navigation, so all addSleep calls are
                            // made before MainActivity is started.
                            userViewModel.addSleep(sleepLocalData)

                        }
                        myNightStartActivity(MainActivity::class.java, null, true)
                    } else {
                        myNightStartActivity(MainActivity::class.java, null, true)
                    }
                }
                hideProgress()
            })
        }
        with(userViewModel){
            // The result value is not read: any emission opens UnRegisterAccountActivity with
            // unregister_success set to true.
            deleteUserLiveData.observe(this@VerificationCodeActivity, Observer { unregisterResult ->
                val bundle = Bundle()
                bundle.putBoolean("unregister_success", true)
                myNightStartActivity(UnRegisterAccountActivity::class.java, bundle, true)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the latest countdown so it stops updating the button after the activity is
        // destroyed.
        mCountDownTimeUtil?.cancel()
        mCountDownTimeUtil = null
    }
}
