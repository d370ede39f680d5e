/*
 * Lets the signed-in user set a new password, then requests an SMS code for their stored phone
 * number before moving to the verification screen. initViews reads the stored user and wires the
 * password field, its clear and visibility icons, and the submit button. Each edit updates
 * pwdWithPwdInputText and pwdBtnState. Submitting checks the length and calls
 * viewModel.getPhoneCode. The observer registered in initObservers waits for the returned code id
 * and passes it on, with the phone, display phone and password, to VerificationCodeActivity.
 */
package com.dorvedor.mynight.views.main.fragments.settings

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.dorvedor.mynight.MyNightDriveApp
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
import com.dorvedor.mynight.views.launch.VerificationCodeActivity
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener  {

    // Created on first access and bound to this activity, so the submit click and the observer in
    // initObservers share one instance and one phoneCodeLiveData.
    private val viewModel: LaunchViewModel by lazy { ViewModelProvider(this).get(LaunchViewModel::class.java) }
    // True exactly when the password text was non-empty at the last updateNextBtnState call; the
    // submit handler ignores clicks while it is false.
    private var pwdBtnState = false
    // Flipped by every press on the eye icon; it decides whether the next press shows or masks the
    // input.
    private var pwdShow = false
    // Raw number from the stored user; stays empty when there is no user or no phone, and submit
    // then sends no request.
    private var phone = ""
    // Display form, "+86 " plus the PhoneTextWatcher formatting, forwarded only so the next screen
    // can show it.
    private var showPhone = ""
    private var pwdWithPwdInputText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        setUpLoader(viewModel)
        initViews()
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onAddClicked() {

    }

    private fun initViews() {
        // set up header
        updateHeader(findViewById(R.id.headerLL), true, "",   false,   false, this  )
        updateBackIVIcon()

        val user = MyNightDriveApp.getUser(this)

        val phoneTextWatcher  = PhoneTextWatcher()
        var phoneText = "+86 "
        if(user != null){
            // With a null user or phone, both fields stay empty and code_name_info2 keeps its
            // layout text.
            user.phone?.let { p ->
                phoneText += phoneTextWatcher.format(p)
                phone = p
                showPhone = phoneText
                MyNightDriveLog.e("当前的手机号为: $phone===showPhone: $showPhone")
                code_name_info2.text = phoneText
            }
        }

        // Runs after each edit: stores the text, shows the clear and eye icons only while there is
        // text, resets the eye image once emptied, and refreshes the button.
        cpwd_with_name_pwd_input.afterTextChange { e ->
            pwdWithPwdInputText = e
            val pwdClearIV = findViewById<ImageView>(R.id.cpwd_with_name_pwd_input_clear)
            val pwdShowIV = findViewById<ImageView>(R.id.cpwd_with_name_pwd_input_show)
            if(e.isNotEmpty()){
                pwdClearIV.visible()
                pwdShowIV.visible()
            }else{
                pwdClearIV.invisible()
                pwdShowIV.invisible()
                pwdShowIV.setImageResource(R.mipmap.pwd_invisible)
            }
            updateNextBtnState()
        }

        cpwd_with_name_pwd_input_clear.clickNoRepeat {
            cpwd_with_name_pwd_input.setText("")
            updateNextBtnState()
        }

        cpwd_with_name_pwd_input_show.clickNoRepeat {
            // Each press swaps between plain and masked input, with the matching icon.
            pwdShow = !pwdShow
            val pwdShowIV = findViewById<ImageView>(R.id.cpwd_with_name_pwd_input_show)
            if(pwdShow){
                cpwd_with_name_pwd_input.showPassword(true)
                pwdShowIV.setImageResource(R.mipmap.pwd_visible)
            }else{
                cpwd_with_name_pwd_input.showPassword(false)
                pwdShowIV.setImageResource(R.mipmap.pwd_invisible)
            }
        }

        submitBtn.clickNoRepeat {
            hideKeyboard()
            if(pwdBtnState){
                // Accepted lengths are 6 to 20 inclusive: 5 characters gives the too-short toast,
                // 21 the too-long one, and both return without a request.
                if (pwdWithPwdInputText.length < 6) {
                    ToastUtils.showShort("密码不能少于6位")
                    return@clickNoRepeat
                } else if (pwdWithPwdInputText.length > 20) {
                    ToastUtils.showShort("密码不能多于20位")
                    return@clickNoRepeat
                }
                MyNightDriveLog.e("下一步按钮点击")
                // Without a stored phone the click ends here silently, with no toast.
                if(phone.isNotEmpty()){
                    viewModel.getPhoneCode(phone)
                }
            }
        }

    }

    private fun updateNextBtnState() {
        // Only emptiness enables the button, so "abc" enables it and is rejected later by the
        // length check on submit.
        pwdBtnState = pwdWithPwdInputText.isNotEmpty()
        clickEnable(submitBtn, pwdBtnState)
    }

    override fun initObservers() {
        // Empty code ids are ignored; a non-empty one starts verification with type
        // "changePassword", and the new password goes along in the bundle as typed.
        viewModel.phoneCodeLiveData.observe(this, { it ->
            if(it.isNotEmpty()){
                val bundle = Bundle()
                MyNightDriveLog.e("phone: $phone")
                bundle.putString("showPhone", showPhone)
                bundle.putString("phone", phone)
                bundle.putString("phoneCodeId", it)
                bundle.putString("verificationCodeType", "changePassword")
                bundle.putString("password", pwdWithPwdInputText)
                myNightStartActivity(VerificationCodeActivity::class.java, bundle)
            }
        })
    }

    override fun onErrorCalled(msg: String?) {
        // Null messages are dropped; any other message is shown as a snackbar.
        if(msg != null)  showSnackbar(msg)
    }

}
