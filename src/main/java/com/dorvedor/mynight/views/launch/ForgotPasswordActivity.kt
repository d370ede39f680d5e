/*
 * Lets the user enter a phone number and a new password, then asks LaunchViewModel for a phone
 * code through getPhoneCode. A PhoneTextWatcher callback and the password field's listener each
 * store their text into fields and call updatePwdBtnState, which enables the submit button only
 * while both texts are non-empty. On submit the number must also have passed validation. When
 * phoneCodeLiveData later delivers a non-empty code id, initObservers opens
 * VerificationCodeActivity carrying the phone, the code id and the password.
 */
package com.dorvedor.mynight.views.launch

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.jay.phone_text_watcher.TextChangeCallback
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.utils.ext.afterTextChange
import com.dorvedor.mynight.utils.ext.clickEnable
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.invisible
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.utils.ext.showPassword
import com.dorvedor.mynight.utils.ext.visible
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    // Created on first access, so the submit handler's request and the observer in initObservers
    // use the same instance.
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }

    /** 输入手机号的输入状态 */
    private var pwdWithNameInputText = ""
    // True only when the watcher reported the number valid and RegexUtils.isMobileExact also
    // accepts it; it is checked on submit and plays no part in enabling the button.
    private var pwdWithNameValid = false

    /** 新密码的输入状态 */
    private var pwdWithPwdInputText = ""

    /** 当前密码是否以明文显示 */
    private var pwdShow = false

    /** 检测当前按钮的状态 */
    private var pwdBtnState = false

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onAddClicked() {
        //empty implementation
    }

    override fun onErrorCalled(it: String) {
        showSnackbar(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because the synthetic view references it uses
        // resolve against the inflated layout.
        setContentView(R.layout.activity_forgot_password)
        setUpLoader(viewModel)
        initViews()
    }

    private fun initViews() {
        updateHeader(headerLL, false, "", false, false, this, false)
        val textWatcher = PhoneTextWatcher()
        fpwd_with_name_input.addTextChangedListener(textWatcher)
        // The callback receives the watcher's text and its own validity flag; a null text is
        // stored as empty so the emptiness checks below work on a non-null string.
        textWatcher.setTextChangedCallback(object : TextChangeCallback {
            /* 对当前的输入内容进行非法测试 */
            override fun afterTextChanged(s: String?, isPhoneNumberValid: Boolean) {
                pwdWithNameInputText = s ?: ""
                // 对当前的检测内容进行操作
                MyNightDriveLog.d(msg = pwdWithNameInputText)
                if (pwdWithNameInputText.isNotEmpty()) {
                    fpwd_with_name_input_clear.visible()
                } else {
                    fpwd_with_name_input_clear.invisible()
                }
                // Both checks must pass: a number the watcher accepts but isMobileExact rejects
                // leaves the flag false, and the submit handler then shows the error toast instead
                // of requesting a code.
                pwdWithNameValid =
                    if (isPhoneNumberValid) RegexUtils.isMobileExact(s) else false
                MyNightDriveLog.e(msg = "反格式化后的手机号为：$s \n是否是有效的手机号：$pwdWithNameValid")
                updatePwdBtnState()
            }
        })
        // 手机号输入框清空按钮
        fpwd_with_name_input_clear.clickNoRepeat {
            // The flag is reset here as well as in the watcher callback, so the field counts as
            // invalid as soon as it is cleared.
            pwdWithNameValid = false
            fpwd_with_name_input.setText("")
            updatePwdBtnState()
        }
        // 密码输入框
        fpwd_with_name_pwd_input.afterTextChange {
            pwdWithPwdInputText = it
            if (it.isNotEmpty()) {
                fpwd_with_name_pwd_input_clear.visible()
                fpwd_with_name_pwd_input_show.visible()
            } else {
                fpwd_with_name_pwd_input_clear.invisible()
                fpwd_with_name_pwd_input_show.invisible()
                // Whenever the field empties, the eye icon is reset to the hidden image.
                fpwd_with_name_pwd_input_show.setImageResource(R.mipmap.pwd_invisible)
            }
            updatePwdBtnState()
        }
        // 清除密码输入框
        fpwd_with_name_pwd_input_clear.clickNoRepeat {
            fpwd_with_name_pwd_input.setText("")
            updatePwdBtnState()
        }
        // 密码输入框 前后显示
        fpwd_with_name_pwd_input_show.clickNoRepeat {
            // pwdShow holds the current mode; each tap flips it and sets both the input's display
            // mode and the matching icon.
            pwdShow = !pwdShow
            if (pwdShow) {
                fpwd_with_name_pwd_input.showPassword(true)
                fpwd_with_name_pwd_input_show.setImageResource(R.mipmap.pwd_visible)
            } else {
                fpwd_with_name_pwd_input.showPassword(false)
                fpwd_with_name_pwd_input_show.setImageResource(R.mipmap.pwd_invisible)
            }
        }
        // 提交：获取手机验证码
        fpwd_btn.clickNoRepeat {
            // pwdBtnState holds what updatePwdBtnState last computed; a tap while it is false is
            // ignored.
            if (!pwdBtnState) {
                return@clickNoRepeat
            }
            MyNightDriveLog.d(msg = "提交")
            if (!pwdWithNameValid) {
                ToastUtils.showShort("手机号有误")
                return@clickNoRepeat
            }
            // The watcher's text is sent here, and the observer later forwards the field's
            // displayed text separately as showPhone.
            val phone = pwdWithNameInputText
            viewModel.getPhoneCode(phone)
        }
    }

    /** 根据两个输入框的内容更新提交按钮状态 */
    private fun updatePwdBtnState() {
        // Example: phone text "138" with an empty password gives false; the number's validity is
        // not part of this state.
        pwdBtnState = pwdWithNameInputText.isNotEmpty() && pwdWithPwdInputText.isNotEmpty()
        fpwd_btn.clickEnable(pwdBtnState)
    }

    override fun initObservers() {
        viewModel.phoneCodeLiveData.observe(this) {
            // An empty code id is ignored, so only a non-empty id navigates.
            if (it.isNotEmpty()) {
                // The bundle carries two forms of the number: showPhone is built from the field's
                // visible text, while phone is the watcher text used for the request;
                // verificationCodeType is set to "forgotPassword" for the next screen.
                this.myNightStartActivity(VerificationCodeActivity::class.java, Bundle().apply {
                    val phone = fpwd_with_name_input.text.toString()
                    MyNightDriveLog.e(msg = "phone: $phone")
                    this.putString("showPhone", "+86 $phone")
                    this.putString("phone", pwdWithNameInputText)
                    this.putString("phoneCodeId", it)
                    this.putString("verificationCodeType", "forgotPassword")
                    this.putString("password", pwdWithPwdInputText)
                }, true)
            }
        }
    }

}
