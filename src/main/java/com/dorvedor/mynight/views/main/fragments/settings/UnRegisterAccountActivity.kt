/*
 * Runs a three-step account deletion screen: an intro panel, a verification panel showing the
 * stored phone number, and a final panel. Each loadUnregisterPage function shows one container
 * with visible(), calls visibleOrGone() on the other two, resets the header and records the step
 * in currentPageIndex. Confirming the dialog moves to step two. The code button calls
 * getPhoneCode, and a non-empty phoneCodeLiveData value opens VerificationCodeActivity with the
 * phone data and a deleteUser type. An intent delivered through onNewIntent with
 * unregister_success set to true shows step three, where both back and finish call logout().
 */
package com.dorvedor.mynight.views.main.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.getPhoneNoWithSpace
import com.dorvedor.mynight.utils.ext.myNightGetBundle
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.utils.ext.visible
import com.dorvedor.mynight.utils.ext.visibleOrGone
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.launch.VerificationCodeActivity

class UnRegisterAccountActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    /**
     * All three pages pass showAdd = false to updateHeader, so this callback is left empty.
     */
    override fun onAddClicked() {
    }

    /**
     * The value is 0, 1 or 2, matching containers one to three; onBackClicked reads it to choose
     * between logout and a normal back.
     */
    private var currentPageIndex = 0

    /**
     * Holds the raw number sent to getPhoneCode and forwarded to verification; it stays empty when
     * there is no user or phone, and then the code button does nothing.
     */
    private var phone = ""
    /**
     * Display form: "+86 " followed by PhoneTextWatcher's formatting of phone.
     */
    private var showPhone = ""

    /**
     * Created lazily on first access in onCreate; ViewModelProvider keeps the same instance for
     * this activity across configuration changes.
     */
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(this)[LaunchViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister_account)

        setUpLoader(viewModel)

        initViews()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so later getIntent calls see this one instead of
        // the starting intent.
        setIntent(intent)
        if (intent != null) {
            val b = myNightGetBundle()
            // A missing bundle or key counts as false, so the visible step does not change.
            val unregisterState = b?.getBoolean("unregister_success", false) ?: false
            MyNightDriveLog.e(msg = "unregisterState: $unregisterState")
            if (unregisterState) {
                loadUnregisterPageThree()
            }
        }
    }

    private fun loadUnregisterPageOne() {
        currentPageIndex = 0
        findViewById<ConstraintLayout>(R.id.unregister_container_one).apply {
            visible()
        }
        findViewById<ConstraintLayout>(R.id.unregister_container_two).apply {
            visibleOrGone()
        }
        findViewById<ConstraintLayout>(R.id.unregister_container_three).apply {
            visibleOrGone()
        }
        findViewById<View>(R.id.headerLL).let {
            updateHeader(
                it,
                isShowBack = true,
                titleText = "",
                showAdd = false,
                listener = this
            )
        }
        updateBackIVIcon()
    }

    private fun loadUnregisterPageTwo() {
        currentPageIndex = 1
        findViewById<ConstraintLayout>(R.id.unregister_container_one).apply {
            visibleOrGone()
        }
        findViewById<ConstraintLayout>(R.id.unregister_container_two).apply {
            visible()
        }
        findViewById<ConstraintLayout>(R.id.unregister_container_three).apply {
            visibleOrGone()
        }
        findViewById<View>(R.id.headerLL).let {
            updateHeader(
                it,
                isShowBack = true,
                titleText = "安全验证",
                showAdd = false,
                listener = this
            )
        }
        updateBackIVIcon()
    }

    private fun loadUnregisterPageThree() {
        currentPageIndex = 2
        findViewById<ConstraintLayout>(R.id.unregister_container_one).apply {
            visibleOrGone()
        }
        findViewById<ConstraintLayout>(R.id.unregister_container_two).apply {
            visibleOrGone()
        }
        findViewById<ConstraintLayout>(R.id.unregister_container_three).apply {
            visible()
        }
        findViewById<View>(R.id.headerLL).let {
            updateHeader(
                it,
                isShowBack = true,
                titleText = "",
                showAdd = false,
                listener = this
            )
        }
        updateBackIVIcon()
    }

    override fun initObservers() {
        // Empty values are ignored; each non-empty value, taken as the code id, starts a new
        // VerificationCodeActivity.
        viewModel.phoneCodeLiveData.observe(this) {
            if (it.isNotEmpty()) {
                this.myNightStartActivity(
                    VerificationCodeActivity::class.java,
                    Bundle().apply {
                        MyNightDriveLog.e(msg = "phone: $phone")
                        putString("showPhone", showPhone)
                        putString("phone", phone)
                        putString("phoneCodeId", it)
                        putString("verificationCodeType", "deleteUser")
                    })
            }
        }
    }

    override fun onErrorCalled(errorString: String?) {
        errorString?.let {
            showSnackbar(it)
        }
    }

    override fun onBackClicked() {
        // On the final step back logs out, the same as the finish button, instead of returning to
        // step two.
        if (currentPageIndex == 2) {
            logout()
        } else {
            onBackPressed()
        }
    }

    private fun initViews() {

        // If there is no user or no phone, phone and showPhone stay empty and the step-two text is
        // not set.
        val currentUser = MyNightDriveApp.getUser(this@UnRegisterAccountActivity)
        val phoneTextWatcher = PhoneTextWatcher()
        currentUser?.let {
            it.phone?.let { phoneStr ->
                showPhone = "+86 ${phoneTextWatcher.format(phoneStr)}"
                phone = phoneStr
                MyNightDriveLog.e(msg = "当前的手机号为: $phone===showPhone: $showPhone")
                // The step-two text uses getPhoneNoWithSpace on the raw number, not showPhone, so
                // it carries no "+86 " prefix.
                findViewById<TextView>(R.id.unregister_container_two_content).text =
                    phone.getPhoneNoWithSpace()
            }
        }

        // Called after the phone fields are filled, so step one is always the starting state.
        loadUnregisterPageOne()


        findViewById<MaterialButton>(R.id.unregisterBtn).clickNoRepeat {
            MyNightDriveLog.e(msg = "申请注销")
            showConfirmDialog()

        }
        findViewById<MaterialButton>(R.id.unregisterGetCode).clickNoRepeat {
            MyNightDriveLog.e(msg = "获取验证码")
            // Guards against requesting a code with an empty number when no user phone was found.
            if (phone.isNotEmpty()) {
                viewModel.getPhoneCode(phone)
            }
        }
        findViewById<TextView>(R.id.unregisterGetCode_help).clickNoRepeat {
            // The help link only writes a log entry and takes no other action.
            MyNightDriveLog.e(msg = "需要帮助")

        }
        findViewById<MaterialButton>(R.id.unregisterFinish).clickNoRepeat {
            MyNightDriveLog.e(msg = "完成")
            logout()
        }

    }

    private fun showConfirmDialog() {
        val dialog = UnregisterConfirmDialog()
        // Only the confirm callback advances; without it the screen stays on step one.
        dialog.onConfirmClicked = {
            loadUnregisterPageTwo()
        }
        dialog.show(supportFragmentManager, "unregisterConfirmDialog")
    }
}
