/*
 * Sets a password after sign-up: a single field with clear and show/hide icons, and a submit
 * button enabled only while the field is non-empty. The text-change listener copies the input into
 * pwdWithPwdInputText and recomputes the button state, and submit sends that text to
 * LaunchViewModel.signUpPassword. A true result in signUpPasswordData stores the device's default
 * time zone id and opens OnBoardingActivity, which the header's add action also opens directly as
 * a skip.
 */
package com.dorvedor.mynight.views.launch

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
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
import kotlinx.android.synthetic.main.activity_set_password.*
import java.util.TimeZone

class SetPasswordActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }
    /**
     * Mirror of the field's text, updated on each change; the button state and the submitted value
     * both read it.
     */
    private var pwdWithPwdInputText = ""
    /**
     * True only while the field is non-empty; it drives the button's enabled look and guards the
     * submit handler.
     */
    private var pwdBtnState = false
    /**
     * Current show/hide toggle state, flipped on each tap of the eye icon.
     */
    private var pwdShow = false
    var errorMsg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_password)
        setUpLoader(viewModel)
        initViews()
    }

    private fun initViews() {
        updateHeader(
            headerLL, false, "",
            false, true, this
        )
        changeAddView()

        fpwd_with_name_pwd_input.afterTextChange { s ->
            pwdWithPwdInputText = s
            // When the field empties, both icons are hidden and the eye icon is reset to its
            // hidden-password image.
            if (pwdWithPwdInputText.isNotEmpty()) {
                fpwd_with_name_pwd_input_clear.visible()
                fpwd_with_name_pwd_input_show.visible()
            } else {
                fpwd_with_name_pwd_input_clear.invisible()
                fpwd_with_name_pwd_input_show.invisible()
                fpwd_with_name_pwd_input_show.setImageResource(R.mipmap.pwd_invisible)

            }
            // Only asterisks are logged, so the length shows but not the characters.
            MyNightDriveLog.e(null, "密码为：" + "*".repeat(s.length))
            updateLoginBtnState()
        }

        fpwd_with_name_pwd_input_clear.clickNoRepeat {
            fpwd_with_name_pwd_input.setText("")
            updateLoginBtnState()
        }

        fpwd_with_name_pwd_input_show.clickNoRepeat {
            pwdShow = !pwdShow
            if (pwdShow) {
                fpwd_with_name_pwd_input.showPassword(true)
                fpwd_with_name_pwd_input_show.setImageResource(R.mipmap.pwd_visible)
            } else {
                fpwd_with_name_pwd_input.showPassword(false)
                fpwd_with_name_pwd_input_show.setImageResource(R.mipmap.pwd_invisible)

            }
        }

        fpwd_btn.clickNoRepeat {
            // 提交
            if (!pwdBtnState) return@clickNoRepeat
            MyNightDriveLog.d(null, "提交")
            // call signUp Password
            viewModel.signUpPassword(pwdWithPwdInputText)
        }
    }

    private fun updateLoginBtnState() {
        // Any non-empty text enables submit; no format check is made on this screen.
        pwdBtnState = (pwdWithPwdInputText.isNotEmpty())
        fpwd_btn.clickEnable(pwdBtnState)
    }

    override fun onAddClicked() {
        MyNightDriveLog.d(null, "跳过")
        // jump to OnBoardingActivity
        myNightStartActivity(OnBoardingActivity::class.java, null, true)
    }

    /**
     * Back in the header does nothing here.
     */
    override fun onBackClicked() {}

    override fun onErrorCalled(message: String?) {
        showSnackbar(message)
    }

    override fun initObservers() {
        viewModel.signUpPasswordData.observe(this) {
            // False results are ignored; on true, the stored id is the platform zone id, such as
            // "Europe/London".
            if (it) {
                sharedPrefManager.setPreference(
                    MyNightDriveConstants.TIME_ZONE, TimeZone.getDefault().id
                )
                // jump to OnBoardingActivity
                myNightStartActivity(OnBoardingActivity::class.java, null, true)
            }
        }

    }
}
