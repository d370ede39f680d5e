/*
 * Runs the sign-in screen, which offers three routes: an SMS code sent to a phone number, a phone
 * number plus password, and WeChat authorization. Input callbacks write private flags such as
 * agreeState, the two validity flags and the raw input texts, and these flags decide which buttons
 * are enabled and whether a click goes on to LaunchViewModel. initObservers reacts to the view
 * model's results. A sent code opens VerificationCodeActivity. A password login, or a WeChat login
 * by a known user, leads to getSleep, whose sessions are turned into SleepLocalData and stored
 * through UserViewModel before MainActivity starts. The agreement toggle on the phone panel also
 * gates WeChat login.
 */
package com.dorvedor.mynight.views.launch

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.jay.phone_text_watcher.TextChangeCallback
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.utils.WeiXinCodeListener
import com.dorvedor.mynight.utils.WeiXinConstants
import com.dorvedor.mynight.utils.ext.afterTextChange
import com.dorvedor.mynight.utils.ext.clearSpans
import com.dorvedor.mynight.utils.ext.clickEnable
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.invisible
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.utils.ext.showPassword
import com.dorvedor.mynight.utils.ext.visible
import com.dorvedor.mynight.utils.ext.visibleOrGone
import com.dorvedor.mynight.utils.ext.visibleOrInvisible
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.StaticPDFActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.ArrayList
import java.util.TimeZone

class SignInUpActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    /**
     * Scoped to this activity. It carries every login request, supplies the LiveData watched in
     * initObservers, and is handed to setUpLoader.
     */
    private val launchViewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }

    /**
     * In this class it is used only to store the downloaded sleep sessions through addSleep.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initViews, because initViews reaches every widget through
        // findViewById.
        setContentView(R.layout.activity_signin)
        setUpLoader(launchViewModel)
        initViews()
    }

    /**
     * This screen has no add action; the empty override only satisfies OnHeaderClickListener.
     */
    override fun onAddClicked() {
    }

    /**
     * Set only by the agreement toggle on the phone panel. It gates both the get-code button and
     * WeChat login.
     */
    private var agreeState = false
    private var loginWithPhoneValid = false
    private var loginWithPhoneInputText: String? = null
    private var loginWithNameValid = false
    private var loginWithNameInputText: String? = null
    /**
     * Wires both panels at once, then shows the phone panel. The name panel is reached only
     * through its link.
     */
    private fun initViews() {
        // The header has an empty title and reports clicks to this activity. Back clicks go to
        // onBackClicked.
        updateHeader(findViewById<View>(R.id.signInUpHeader), titleText = "", listener = this)
        updateBackIVIcon(R.mipmap.close_icon)

        loginPhone()
        loginName()
        // The WeChat icon and its label start the same flow.
        findViewById<ImageView>(R.id.login_wechat_img).clickNoRepeat {
            MyNightDriveLog.e("微信登录")
            loginByWx()
        }
        findViewById<TextView>(R.id.login_wechat_text).clickNoRepeat {
            MyNightDriveLog.e("微信登录")
            loginByWx()
        }
        switchLoginPhoneAndName("phone")
    }

    /**
     * The agreement must be accepted first. The WeChat API object lives in WeiXinConstants, so it
     * is created and registered once and then reused. WeChat must be installed before an auth
     * request is sent.
     */
    private fun loginByWx() {
        if (!agreeState) {
            ToastUtils.showShort("请阅读并同意相关协议")
            return
        }
        if (WeiXinConstants.api == null) {
            WeiXinConstants.api =
                WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", false)
            WeiXinConstants.api.registerApp("YOUR_WECHAT_APP_ID")
        }
        if (!WeiXinConstants.api.isWXAppInstalled) {
            ToastUtils.showShort("请先安装微信")
        } else {
            // The listener is installed after the request is sent. The code arrives later, once
            // the user returns from WeChat. The callback clears the shared listener through
            // setWeiXinCodeListenerNull before passing the code to loginByWx.
            WeiXinConstants.wxLoginSendAuth()
            WeiXinConstants.listener = WeiXinCodeListener { code ->
                MyNightDriveLog.e("拿到的code为: $code")
                WeiXinConstants.setWeiXinCodeListenerNull()
                launchViewModel.loginByWx(code)
            }
        }
    }


    /**
     * Holds "phone" or "name". onBackClicked reads it to decide whether to close the screen or go
     * back to the phone panel.
     */
    private var currentUIType = "phone"
    /**
     * Shows one login container and hides the other. The WeChat entry is visible only on the phone
     * panel. Any type other than "phone" or "name" updates currentUIType and changes no views.
     */
    private fun switchLoginPhoneAndName(type: String) {
        currentUIType = type
        if (type == "phone") {
            findViewById<ConstraintLayout>(R.id.login_with_phone_container).visibleOrGone(true)
            findViewById<ConstraintLayout>(R.id.login_with_name_container).visibleOrGone()
            findViewById<ImageView>(R.id.login_wechat_img).visibleOrInvisible(true)
            findViewById<TextView>(R.id.login_wechat_text).visibleOrInvisible(true)
        } else if (type == "name") {
            findViewById<ConstraintLayout>(R.id.login_with_phone_container).visibleOrGone()
            findViewById<ConstraintLayout>(R.id.login_with_name_container).visibleOrGone(true)
            findViewById<ImageView>(R.id.login_wechat_img).visibleOrInvisible(false)
            findViewById<TextView>(R.id.login_wechat_text).visibleOrInvisible(false)
        }
    }

    /**
     * pwdShow tracks the eye toggle. loginBtnState is the cached result of updateLoginBtnState,
     * which the login click checks again.
     */
    private var pwdShow = false
    private var loginWithPwdInputText: String = ""
    private var loginBtnState = false
    /**
     * Sets up the password panel. The account field, the password field and their clear and show
     * icons each feed updateLoginBtnState. The panel also holds links to the SMS panel, to
     * ForgotPasswordActivity and to registration.
     */
    private fun loginName() {
        // The account field uses a PhoneTextWatcher, so the account is handled as a phone number.
        // The callback passes the text in s together with the watcher's own validity verdict.
        val phoneTextWatcher1 = PhoneTextWatcher()
        findViewById<EditText>(R.id.login_with_name_input).addTextChangedListener(phoneTextWatcher1)
        phoneTextWatcher1.setTextChangedCallback(object : TextChangeCallback {
            override fun afterTextChanged(s: String?, isPhoneNumberValid: Boolean) {
                loginWithNameInputText = s
                loginWithNameInputText?.let {
                    MyNightDriveLog.d(it)
                    if (it.isNotEmpty()) {
                        findViewById<ImageView>(R.id.login_with_name_input_clear).visible()
                    } else {
                        findViewById<ImageView>(R.id.login_with_name_input_clear).invisible()
                    }
                    // Both checks must pass: the watcher's flag and RegexUtils.isMobileExact on s.
                    // If the watcher rejects the number, the regex is never run.
                    loginWithNameValid = if (isPhoneNumberValid) {
                        RegexUtils.isMobileExact(s)
                    } else false
                    MyNightDriveLog.e("账号密码登录反格式化后的手机号为：" + s + "" + " \n是否是有效的手机号：" + loginWithNameValid)
                }
                // This runs even when s is null, so the button state is refreshed on every
                // callback.
                updateLoginBtnState()
            }

        })
        // The flag is reset and the button refreshed right away, so login stays disabled from the
        // moment the field is cleared.
        findViewById<ImageView>(R.id.login_with_name_input_clear).clickNoRepeat {
            loginWithNameValid = false
            findViewById<EditText>(R.id.login_with_name_input).setText("")
            updateLoginBtnState()
        }

        // When the password becomes empty, both icons are hidden and the eye icon is reset to its
        // hidden image.
        findViewById<EditText>(R.id.login_with_name_pwd_input).afterTextChange {
            loginWithPwdInputText = it
            if (loginWithPwdInputText.isNotEmpty()) {
                findViewById<ImageView>(R.id.login_with_name_pwd_input_clear).visible()
                findViewById<ImageView>(R.id.login_with_name_pwd_input_show).visible()
            } else {
                findViewById<ImageView>(R.id.login_with_name_pwd_input_clear).invisible()
                findViewById<ImageView>(R.id.login_with_name_pwd_input_show).invisible()
                findViewById<ImageView>(R.id.login_with_name_pwd_input_show)
                    .setImageResource(R.mipmap.pwd_invisible)
            }
            MyNightDriveLog.e("账号密码登录反格式化后的密码为：***")
            updateLoginBtnState()
        }
        findViewById<ImageView>(R.id.login_with_name_pwd_input_clear).clickNoRepeat {
            findViewById<EditText>(R.id.login_with_name_pwd_input).setText("")
            updateLoginBtnState()
        }
        // Each tap flips pwdShow. The field's masking and the eye image then follow the new value.
        findViewById<ImageView>(R.id.login_with_name_pwd_input_show).clickNoRepeat {
            pwdShow = !pwdShow
            val showPwdIcon = findViewById<ImageView>(R.id.login_with_name_pwd_input_show)
            if (pwdShow) {
                findViewById<EditText>(R.id.login_with_name_pwd_input).showPassword(true)
                showPwdIcon.setImageResource(R.mipmap.pwd_visible)
            } else {
                findViewById<EditText>(R.id.login_with_name_pwd_input).showPassword(false)
                showPwdIcon.setImageResource(R.mipmap.pwd_invisible)
            }
        }
        findViewById<TextView>(R.id.login_with_name_to_phone).clickNoRepeat {
            MyNightDriveLog.e("短信验证登入")
            switchLoginPhoneAndName("phone")
        }
        findViewById<TextView>(R.id.login_with_name_forgot_pwd).clickNoRepeat {
            MyNightDriveLog.e("忘记密码")
            myNightStartActivity(ForgotPasswordActivity::class.java)
        }
        // The click checks loginBtnState again, so nothing is sent without a valid number and a
        // non-empty password. A null account text also skips the call.
        findViewById<MaterialButton>(R.id.login_btn).clickNoRepeat {
            if (!loginBtnState) return@clickNoRepeat
            MyNightDriveLog.d("登录")
            loginWithNameInputText?.let {
                launchViewModel.loginByPassword(it, loginWithPwdInputText)
            }
        }

        // In "还没有账号？立即注册" (10 characters), "册" sits at index 9. The span therefore runs from 6 to
        // 10 and covers the last four characters.
        var spannableString = SpannableStringBuilder()
        val languageTag = LanguageUtils.getSystemLanguage().language
        MyNightDriveLog.d("language:$languageTag")
        spannableString.append("还没有账号？立即注册")
        // Only a "zh" system language gets the clickable span. For any other language the same
        // text is shown with no link.
        when (languageTag) {
            "zh" -> {
                spannableString.setSpan(
                    register,
                    6,
                    "还没有账号？立即注册".indexOf("册") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // LinkMovementMethod is needed for a tap on a ClickableSpan to reach its onClick.
        findViewById<TextView>(R.id.login_with_name_register).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.login_with_name_register).text = spannableString
        // A highlight color of 0 is fully transparent, so a tapped link is not tinted.
        findViewById<TextView>(R.id.login_with_name_register).highlightColor = 0

    }

    /**
     * Login is enabled only when the account is a valid number and the password is non-empty. For
     * example, a valid number with password "a" gives true, and clearing the password gives false.
     */
    private fun updateLoginBtnState() {
        loginBtnState = loginWithNameValid && loginWithPwdInputText.isNotEmpty()
        findViewById<MaterialButton>(R.id.login_btn).clickEnable(loginBtnState)
    }

    /**
     * Sets up the SMS panel: the phone field, its clear icon, the agreement text with two links,
     * the agreement toggle, the get-code button and the switch to the password panel.
     */
    private fun loginPhone() {
        val phoneTextWatcher = PhoneTextWatcher()
        findViewById<EditText>(R.id.login_with_phone_input).addTextChangedListener(phoneTextWatcher)
        phoneTextWatcher.setTextChangedCallback(object : TextChangeCallback {
            override fun afterTextChanged(s: String?, isPhoneNumberValid: Boolean) {
                loginWithPhoneInputText = s
                loginWithPhoneInputText?.let {
                    MyNightDriveLog.d(it)
                    if (it.isNotEmpty()) {
                        findViewById<ImageView>(R.id.login_with_phone_input_clear).visible()
                    } else {
                        findViewById<ImageView>(R.id.login_with_phone_input_clear).invisible()
                    }
                    // This uses the same two-part validity rule as the account field. The result
                    // is read when the get-code button is clicked.
                    loginWithPhoneValid = if (isPhoneNumberValid) {
                        RegexUtils.isMobileExact(s)
                    } else false
                    MyNightDriveLog.e("短信验证登录反格式化后的手机号为：" + s + "" + " \n是否是有效的手机号：" + loginWithPhoneValid)
                    // Called only inside the null check, so a null s leaves the button as it was.
                    checkLoginGetCodeBtn()
                }
            }

        })
        // The validity flag is reset directly, so a get-code tap right after clearing reports an
        // invalid number.
        findViewById<ImageView>(R.id.login_with_phone_input_clear).clickNoRepeat {
            loginWithPhoneValid = false
            findViewById<EditText>(R.id.login_with_phone_input).setText("")
        }
        var spannableString = SpannableStringBuilder()
        val clickableHtml = "我已阅读并同意《用户服务使用协议》和《隐私政策》"
        val start = clickableHtml.indexOf("《")
        // start (7) and end (18) are only logged. The spans below compute their own bounds.
        val end = clickableHtml.lastIndexOf("《")
        val languageTag = LanguageUtils.getSystemLanguage().language
        MyNightDriveLog.d("start:$start; end:$end;language:$languageTag")
        spannableString.append(clickableHtml)
        when (languageTag) {
            "zh" -> {
                // "《" is at 7 and the first "》" is at 16. The first span therefore covers 7 to 17,
                // the first bracketed title.
                spannableString.setSpan(
                    useAgreement,
                    7,
                    "我已阅读并同意《用户服务使用协议》和《隐私政策》".indexOf("》") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The second span starts at 16 + 2 = 18, which skips "和" at 17. It ends at the
                // last "》" (23) + 1 = 24, covering the second bracketed title.
                spannableString.setSpan(
                    privacyPolicy,
                    "我已阅读并同意《用户服务使用协议》和《隐私政策》".indexOf("》") + 2,
                    "我已阅读并同意《用户服务使用协议》和《隐私政策》".lastIndexOf("》") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        findViewById<TextView>(R.id.login_with_phone_agree_text).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.login_with_phone_agree_text).text = spannableString
        findViewById<TextView>(R.id.login_with_phone_agree_text).highlightColor = 0
        // Each tap flips agreeState, swaps the check image and re-evaluates the get-code button.
        // The new value also applies to WeChat login.
        findViewById<ImageView>(R.id.login_with_phone_agree_btn).clickNoRepeat {
            agreeState = !agreeState
            if (agreeState) {
                findViewById<ImageView>(R.id.login_with_phone_agree_btn).setImageResource(R.mipmap.agree)
                checkLoginGetCodeBtn()
            } else {
                findViewById<ImageView>(R.id.login_with_phone_agree_btn).setImageResource(R.mipmap.disagree)
                checkLoginGetCodeBtn()
            }
        }
        // The button can be enabled while the number is still invalid, so the click checks the
        // agreement first, then validity, and shows a toast for whichever check fails.
        findViewById<MaterialButton>(R.id.login_get_code).clickNoRepeat {
            if (!agreeState) {
                ToastUtils.showShort("请阅读并同意相关协议")
            } else if (!loginWithPhoneValid) {
                ToastUtils.showShort("手机号有误")
            } else {
                MyNightDriveLog.d("获取验证码")
                // The empty-string fallback is reached only if the text is null. When
                // loginWithPhoneValid is true, the callback has already stored a non-null text.
                launchViewModel.getPhoneCode(loginWithPhoneInputText ?: "")
            }
        }
        findViewById<TextView>(R.id.login_with_name).clickNoRepeat {
            switchLoginPhoneAndName("name")
        }
    }

    /**
     * The button depends only on agreement and a non-empty field, not on validity. A partly typed
     * number still enables it, and the click handler rejects it.
     */
    private fun checkLoginGetCodeBtn() {
        val input = findViewById<EditText>(R.id.login_with_phone_input).text.toString()
        if (agreeState && input.isNotEmpty()) {
            findViewById<MaterialButton>(R.id.login_get_code).clickEnable(true)
        } else {
            findViewById<MaterialButton>(R.id.login_get_code).clickEnable(false)
        }
    }

    /**
     * Opens the terms document. updateDrawState gives the link a fixed color and no underline.
     */
    private val useAgreement = object : ClickableSpan() {
        override fun onClick(widget: View) {
            MyNightDriveLog.e("用户服务使用协议")
            StaticPDFActivity.actionStartTerms(this@SignInUpActivity)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#9C2871")
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the privacy document and uses the same link styling as useAgreement.
     */
    private val privacyPolicy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            MyNightDriveLog.e("隐私政策")
            StaticPDFActivity.actionStartPrivacy(this@SignInUpActivity)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#9C2871")
            ds.isUnderlineText = false
        }
    }

    /**
     * Tapping "立即注册" does not open a separate screen. It switches to the phone panel.
     */
    private val register = object : ClickableSpan() {
        override fun onClick(widget: View) {
            MyNightDriveLog.e("立即注册")
            switchLoginPhoneAndName("phone")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#9C2871")
            ds.isUnderlineText = false
        }
    }

    /**
     * Error strings from the base activity are shown as a snackbar.
     */
    override fun onErrorCalled(it: String) {
        showSnackbar(it)
    }

    /**
     * Routes each LaunchViewModel result to the next screen, or to the sleep download that runs
     * before MainActivity.
     */
    override fun initObservers() {
        launchViewModel.run {
            // A non-empty emission is the code id for the next screen. An empty string is ignored.
            phoneCodeLiveData.observe(this@SignInUpActivity) {
                if (it.isNotEmpty()) {
                    val bundle = Bundle()
                    val phone = findViewById<EditText>(R.id.login_with_phone_input).text.toString()
                    MyNightDriveLog.e("phone: $phone")
                    bundle.run {
                        // showPhone uses the field's displayed text with "+86 " in front. phone
                        // uses the text stored by the watcher callback.
                        putString("showPhone", "+86 $phone")
                        putString("phone", loginWithPhoneInputText ?: "")
                        putString("phoneCodeId", it)
                        putString("verificationCodeType", "getPhoneCode")
                    }
                    myNightStartActivity(VerificationCodeActivity::class.java, bundle, true)
                }
            }
            // Any non-null result counts as a successful password login and triggers the sleep
            // download. A null result is ignored.
            loginByPassword.observe(this@SignInUpActivity) {
                it?.let {
                    getSleep()
                }
            }
            // A new WeChat user must bind a phone number first and is sent to BindPhoneActivity
            // with an empty bundle. A known user goes straight to the sleep download.
            loginWxPhoneData.observe(this@SignInUpActivity) {
                if (it.isNewUser) {
                    val bundle = Bundle()
                    myNightStartActivity(BindPhoneActivity::class.java, bundle, true)
                } else {
                    getSleep()
                }
            }
            // A null sleepSessions is treated as empty; a session missing sessionType or
            // clientSleepSessionId throws IllegalStateException from checkNotNull. An empty list
            // goes straight to MainActivity.
            getSleepLiveData.observe(this@SignInUpActivity, EventObserver { sessionData ->
                showProgress()
                val sleepDataBeanList = sessionData.data?.sleepSessions ?: arrayListOf()
                if (sleepDataBeanList.size > 0) {
                    for (item in sleepDataBeanList) {
                        val sleepDataBean = SleepLocalData()
                        var tagsList: ArrayList<Tags> = arrayListOf()
                        sleepDataBean.apply {
                            sleepData = item.sleepData
                            // sleepData holds the same object as item.sleepData, so ahiValue is
                            // copied onto the server item's own object. A null sleepData skips the
                            // copy.
                            sleepData?.bqRecomendedFollowUp = item.sleepData?.ahiValue
                            sessionType = checkNotNull(item.sessionType)
                            sync = true
                            dateTime = item.dateTime
                            userId = item.userId
                            // question starts empty and is replaced only when the server item has
                            // answers.
                            question = arrayListOf()
                            clientId = checkNotNull(item.clientSleepSessionId)
                            createdDate = item.createdDate
                            lastUpdatedDate = item.lastUpdatedDate
                            snoreItem = item.snoreSnippet
                        }


                        // Questions
                        if (item.question != null) {
                            // Each of the nine answers is added under a fixed English key, in a
                            // fixed order, and only if it is neither null nor empty. For example,
                            // if only howAreYouFeeling and support are set, the list is [Feeling,
                            // Support].
                            val backQuestionSleepList: ArrayList<Answers> = arrayListOf()

                            item.question!!.run {
                                //Feeling
                                if (this.howAreYouFeeling != "" && this.howAreYouFeeling != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "Feeling",
                                            this.howAreYouFeeling
                                        )
                                    )
                                }
                                //Rating
                                if (this.howDoYouRateLastNightSleep != "" && this.howDoYouRateLastNightSleep != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "Rating",
                                            this.howDoYouRateLastNightSleep
                                        )
                                    )
                                }
                                //Sleepiness before bed
                                if (this.howTiredWereYou != "" && this.howTiredWereYou != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "Sleepiness before bed",
                                            this.howTiredWereYou
                                        )
                                    )
                                }
                                //Dozing or naps yesterday
                                if (this.wereYouAbleToStayAwakeAllDay != "" && this.wereYouAbleToStayAwakeAllDay != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "Dozing or naps yesterday",
                                            this.wereYouAbleToStayAwakeAllDay
                                        )
                                    )
                                }
                                //1st night using CPAP
                                if (this.firstNightWithCpap != "" && this.firstNightWithCpap != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "1st night using CPAP",
                                            this.firstNightWithCpap
                                        )
                                    )
                                }
                                //How I believe I am going with CPAP
                                if (this.believeIamGoingWithCpap != "" && this.believeIamGoingWithCpap != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "How I believe I am going with CPAP",
                                            this.believeIamGoingWithCpap
                                        )
                                    )
                                }
                                //Current feelings about CPAP
                                if (this.feelingAboutCPAP != "" && this.feelingAboutCPAP != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "Current feelings about CPAP",
                                            this.feelingAboutCPAP
                                        )
                                    )
                                }
                                //Support
                                if (this.support != "" && this.support != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "Support",
                                            this.support
                                        )
                                    )
                                }
                                //Feeling better
                                if (this.feelingBetter != "" && this.feelingBetter != null) {
                                    backQuestionSleepList.add(
                                        Answers(
                                            "Feeling better",
                                            this.feelingBetter
                                        )
                                    )
                                }
                            }
                            sleepDataBean.question = backQuestionSleepList
                        }

                        // SleepTags
                        if (item.sleepTags != null && item.sleepTags!!.size > 0) {
                            // Each raw tag is wrapped in a Tags object. A null or empty tag list
                            // stores an empty list instead.
                            item.sleepTags!!.forEach {
                                tagsList.add(Tags(it))
                            }
                            sleepDataBean.sleepTags = tagsList
                        } else {
                            sleepDataBean.sleepTags = arrayListOf()
                        }

                        // One addSleep call is made per server session, inside the loop, before
                        // MainActivity is started.
                        viewModel.addSleep(sleepDataBean)
                    }
                    startMainActivity()
                } else {
                    startMainActivity()
                }
                // The progress indicator is hidden after startMainActivity has been called.
                hideProgress()
            })
        }
    }

    /**
     * Saves the device's current time zone id under TIME_ZONE before MainActivity opens. This
     * activity is finished.
     */
    private fun startMainActivity() {
        sharedPrefManager.setPreference(
            MyNightDriveConstants.TIME_ZONE,
            TimeZone.getDefault().id
        )
        myNightStartActivity(MainActivity::class.java, finish = true)
    }

    /**
     * Back on the password panel returns to the phone panel. Back on the phone panel closes the
     * screen.
     */
    override fun onBackClicked() {
        MyNightDriveLog.e("onBackClicked")
        if (currentUIType == "phone") {
            finish()
        } else {
            switchLoginPhoneAndName("phone")
        }
    }

    /**
     * Removes the spans from both link texts. The spans are anonymous objects that refer back to
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<TextView>(R.id.login_with_phone_agree_text).clearSpans()
        findViewById<TextView>(R.id.login_with_name_register).clearSpans()
    }
}
