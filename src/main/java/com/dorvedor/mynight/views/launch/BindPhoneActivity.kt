/*
 * Collects a phone number and asks LaunchViewModel for a code that binds it to the account. A
 * PhoneTextWatcher reports each edit with its own validity flag, which is combined with an exact
 * mobile regex check. The combined result drives the clear icon and the submit button. Submitting
 * calls getPhoneCode, and the observer on phoneCodeLiveData then opens VerificationCodeActivity
 * with the number, the returned code id and the "bindPhone" type.
 */
package com.dorvedor.mynight.views.launch

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.google.android.material.button.MaterialButton
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.jay.phone_text_watcher.TextChangeCallback
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.utils.ext.clickEnable
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.invisible
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.utils.ext.visible
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.views.base.HeaderActivity

class BindPhoneActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {
    /**
     * Result of the latest watcher check; it is only recomputed when the watcher reports a
     * non-null number.
     */
    private var pwdWithNameValid = false
    /**
     * Copy of pwdWithNameValid taken in updateLoginBtnState; the submit handler reads this copy,
     * not the raw flag.
     */
    private var pwdBtnState = false
    /**
     * The number as reported by the watcher, kept separately from the field text, which may
     * include formatting.
     */
    private var pwdWithNameInputText: String? = null
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(this)[LaunchViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        setUpLoader(viewModel)
        initViews()
    }

    private fun initViews() {
        updateHeader(findViewById(R.id.headerLL), titleText = "", listener = this)
        updateBackIVIcon()

        val phoneInputPwdWithNameWatcher = PhoneTextWatcher()
        findViewById<EditText>(R.id.fpwd_with_name_input).addTextChangedListener(
            phoneInputPwdWithNameWatcher
        )
        phoneInputPwdWithNameWatcher.setTextChangedCallback(object : TextChangeCallback {
            override fun afterTextChanged(phone: String?, isPhoneNumberValid: Boolean) {
                pwdWithNameInputText = phone
                pwdWithNameInputText?.let {
                    MyNightDriveLog.d(msg = it)
                    if (it.isNotEmpty()) {
                        findViewById<ImageView>(R.id.fpwd_with_name_input_clear).visible()
                    } else {
                        findViewById<ImageView>(R.id.fpwd_with_name_input_clear).invisible()
                    }
                    // Both the watcher and the regex must accept the number. For example, a number
                    // that the watcher calls valid but isMobileExact rejects still leaves the
                    // button disabled.
                    pwdWithNameValid = isPhoneNumberValid && RegexUtils.isMobileExact(phone)
                    MyNightDriveLog.e(
                        msg = "反格式化后的手机号为：" + phone + " \n" +
                                "是否是有效的手机号：" + pwdWithNameValid
                    )
                }
                // Called even when phone is null, so the button then reflects the previous
                // validity.
                updateLoginBtnState()
            }
        })
        findViewById<ImageView>(R.id.fpwd_with_name_input_clear).clickNoRepeat {
            // Cleared before setText, so the button ends up disabled even if the watcher callback
            // for the empty text leaves the flag unchanged.
            pwdWithNameValid = false
            findViewById<EditText>(R.id.fpwd_with_name_input).setText("")
            updateLoginBtnState()
        }

        findViewById<MaterialButton>(R.id.fpwd_btn)
            .clickNoRepeat {
                // This guard blocks submission independently of whatever clickEnable does to the
                // button.
                if (!pwdBtnState) {
                    return@clickNoRepeat
                }
                MyNightDriveLog.d(msg = "提交")
                // A null number sends nothing; the result arrives later through phoneCodeLiveData.
                pwdWithNameInputText?.let { viewModel.getPhoneCode(it) }
            }
    }

    private fun updateLoginBtnState() {
        pwdBtnState = pwdWithNameValid
        findViewById<MaterialButton>(R.id.fpwd_btn).clickEnable(pwdBtnState)
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onAddClicked() {}

    override fun onErrorCalled(message: String?) {
        showSnackbar(message)
    }

    override fun initObservers() {
        viewModel.phoneCodeLiveData.observe(this) {
            // An empty code id is treated as no result, so nothing opens.
            if (it.isNotEmpty()) {
                //发送电话号码，并跳转到验证码界面
                myNightStartActivity(VerificationCodeActivity::class.java, Bundle().apply {
                    // showPhone is the text as displayed in the field, while phone is the value
                    // taken from the watcher; the next screen receives both.
                    val showPhone = findViewById<EditText>(R.id.fpwd_with_name_input).text.toString()
                    MyNightDriveLog.e(msg = "phone: $pwdWithNameInputText; showPhone:$showPhone")
                    putString("showPhone", showPhone)
                    putString("phone", pwdWithNameInputText)
                    putString("phoneCodeId", it)
                    putString("verificationCodeType", "bindPhone")
                }, true)
            }
        }
    }
}
