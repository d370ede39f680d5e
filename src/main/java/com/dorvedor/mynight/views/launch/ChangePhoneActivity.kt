/*
 * Collects a new phone number for the signed-in account, checks it, and requests a verification
 * code before moving to VerificationCodeActivity. A PhoneTextWatcher on the input field reports
 * the unformatted number and whether it is valid. Its callback updates the clear icon, the
 * validity flag and the submit button. Submitting rejects empty, invalid or unchanged numbers,
 * then calls getPhoneCode; the observer set up in initObservers opens the next screen once a
 * non-empty code id arrives.
 */
package com.dorvedor.mynight.views.launch

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.jay.phone_text_watcher.TextChangeCallback
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.utils.ext.clickEnable
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.invisible
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.utils.ext.visible
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.fragments.settings.UnRegisterAccountActivity

class ChangePhoneActivity : HeaderActivity() , HeaderActivity.OnHeaderClickListener {

    /**
     * Set only in updateNextBtnState; true whenever any input exists, valid or not.
     */
    private var pwdBtnState = false
    /**
     * True only when both the watcher and RegexUtils.isMobileExact accept the number.
     */
    private var pwdWithNameValid = false
    /**
     * The watcher's unformatted number, not the field's displayed text; this is the value sent and
     * compared.
     */
    private var pwdWithNameInputText: String = ""

    /**
     * Lazy, so the provider is first queried in onCreate, when setUpLoader receives it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        setUpLoader(viewModel)
        initViews()
    }

    private fun initViews() {
        var headerLL: View = findViewById(R.id.headerLL)
        updateHeader(
            headerLL,
            titleText = "",
            listener = this,
        )
        updateBackIVIcon()

        val phoneTextWatcher = PhoneTextWatcher()
        findViewById<EditText>(R.id.fpwd_with_name_input).addTextChangedListener(phoneTextWatcher)
        phoneTextWatcher.setTextChangedCallback(object : TextChangeCallback {
            override fun afterTextChanged(phone: String?, isPhoneNumberValid: Boolean) {
                // A null number becomes empty, which hides the clear icon and disables the button.
                pwdWithNameInputText = phone ?: ""
                MyNightDriveLog.d("$pwdWithNameInputText")
                if (pwdWithNameInputText.isNotEmpty()){
                    findViewById<ImageView>(R.id.fpwd_with_name_input_clear).visible()
                }else{
                    findViewById<ImageView>(R.id.fpwd_with_name_input_clear).invisible()
                }
                // Both checks must pass: if the watcher reports valid but isMobileExact rejects
                // the number, the flag stays false.
                pwdWithNameValid = if (isPhoneNumberValid) RegexUtils.isMobileExact(phone) else false
                MyNightDriveLog.e("反格式化后的手机号为：${phone} \n是否是有效的手机号：${pwdWithNameValid}")
                updateNextBtnState()
            }
        })

        findViewById<ImageView>(R.id.fpwd_with_name_input_clear).clickNoRepeat {
            pwdWithNameValid = false
            // The flag is reset here so the button state refreshes right away, without relying on
            // the watcher callback.
            findViewById<EditText>(R.id.fpwd_with_name_input).setText("")
            updateNextBtnState()
        }

        findViewById<MaterialButton>(R.id.submitBtn).clickNoRepeat {
            // Emptiness is checked before validity, so empty input shows the enter-number toast,
            // not the invalid-number one.
            when {
                !pwdBtnState -> {
                    ToastUtils.showShort("请输入手机号")
                    return@clickNoRepeat
                }
                !pwdWithNameValid -> {
                    ToastUtils.showShort("手机号有误")
                    return@clickNoRepeat
                }

            }

            //判断输入的新手机号与当前登录的手机号是否相同，如果相同需要更换其他手机号
            var localPhone = MyNightDriveApp.getUser(this)?.phone
            MyNightDriveLog.e("localPhone: $localPhone ===pwdWithNameInputText :$pwdWithNameInputText")
            // Compares the unformatted input. If no user is stored, localPhone is null, never
            // equals a String, and submission goes ahead.
            if (pwdWithNameInputText == localPhone){
                ToastUtils.showLong("输入的手机号与当前登录的手机号相同，请更换其他手机后再试!")
                return@clickNoRepeat
            }

            var phone = pwdWithNameInputText
            var showPhone = findViewById<EditText>(R.id.fpwd_with_name_input).text.toString()
            MyNightDriveLog.d("提交; 手机号: $phone; 显示的手机号为: $showPhone")
            // The result comes back through phoneCodeLiveData, which initObservers handles.
            viewModel.getPhoneCode(phone)
        }
        findViewById<TextView>(R.id.unregisterBtn).clickNoRepeat {
            MyNightDriveLog.e("注销账号")
            myNightStartActivity(UnRegisterAccountActivity::class.java, finish = true)
        }
    }

    private fun updateNextBtnState() {
        pwdBtnState = pwdWithNameInputText.isNotEmpty()
        // Any non-empty input enables the button, so the invalid-number toast can still appear on
        // submit.
        findViewById<MaterialButton>(R.id.submitBtn).clickEnable(pwdBtnState)
    }

    override fun onAddClicked() {

    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onErrorCalled(it: String?) {
        showSnackbar(it)
    }

    override fun initObservers() {

        viewModel.phoneCodeLiveData.observe(this, androidx.lifecycle.Observer {
            // An empty code id is ignored, and the user stays on this screen.
            if (it.isNotEmpty()) {
                myNightStartActivity(VerificationCodeActivity::class.java, Bundle().apply {
                    // The field is read when the value is emitted, so the next screen gets the
                    // formatted text, the raw number, the code id and the "changePhone" type.
                    var showPhone = findViewById<EditText>(R.id.fpwd_with_name_input).text.toString()
                    MyNightDriveLog.e("phone: $pwdWithNameInputText; showPhone:$showPhone")
                    putString("showPhone",showPhone )
                    putString("phone", pwdWithNameInputText)
                    putString("phoneCodeId", it)
                    putString("verificationCodeType", "changePhone")
                })
            }
        })
    }

}
