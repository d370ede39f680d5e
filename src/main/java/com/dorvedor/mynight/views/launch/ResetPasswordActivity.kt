/*
 * Lets the user choose a new password from a recovery token passed in the launching intent, then
 * sends both to the shared LaunchViewModel. A click on the button hides the keyboard and runs
 * validateForm, which either allows resetPassword to build the request or leaves errorMsg for a
 * snackbar. The result comes back through resetPasswordLiveData, where a confirmation dialog sends
 * the user to LoginActivity on a fresh task.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.helpers.FormValidator
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import kotlinx.android.synthetic.main.activity_reset_password.*
import org.json.JSONException
import org.json.JSONObject

class ResetPasswordActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {
    /**
     * Created lazily, so the provider is only asked once the activity exists, and the same
     * instance is reused afterwards.
     */
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }
    /**
     * Holds the message from the last failing validateForm branch, which the click handler shows.
     */
    var errorMsg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        setUpLoader(viewModel)
        initViews()
    }

    override fun initObservers() {
        viewModel.resetPasswordLiveData.observe(this) {
            // Null values are ignored, and any non-null string becomes the dialog body.
            if(it != null)
                showAlertDialogOk(getString(R.string.reset_password), it) { dialog, _->
                    run {
                        dialog.dismiss()
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
                }
        }
    }

    override fun onErrorCalled(message: String?) {
        showSnackbar(message)
    }

    private fun initViews(){
        updateHeader(
            headerLL, false, getString(R.string.reset_password), false,
            false, this
        )

        // The token is read once; if the extra is missing, a valid form submits nothing and shows
        // no message.
        val resetPasswordToken = intent.getStringExtra(ExtraIntents.RESET_PASSWORD_TOKEN)
        resetPasswordBtn.setOnClickListener {
            hideKeyboard()
            if (validateForm()) {
                if(resetPasswordToken != null)
                    resetPassword(resetPasswordToken)
            }else
                showSnackbar(errorMsg)
        }
    }

    private fun validateForm(): Boolean {
        // Checks run in order and the first failure wins: an empty new password reports that
        // message even when the confirm field is also empty, and the format is checked before the
        // confirm field's presence.
        return when {
            !FormValidator.requiredField(newPasswordET.text.toString(), 1) -> {
                errorMsg = getString(R.string.please_enter_new_password)
                false
            }

            !FormValidator.isValidPassword(newPasswordET.text.toString()) -> {
                errorMsg = getString(R.string.signInValidationinvalidPasswordMessage)
                false
            }

            !FormValidator.requiredField(confirmPasswordET.text.toString(), 1) -> {
                errorMsg = getString(R.string.please_enter_confirm_password)
                false
            }

            // isPasswordMatches returns a String, and only the exact value "false" counts as a
            // mismatch.
            FormValidator.isPasswordMatches(newPasswordET.text.toString(),confirmPasswordET.text.toString()) == "false" -> {
                errorMsg = getString(R.string.please_check_passwords_doesnot_match)
                false
            }

            else -> true
        }
    }

    override fun onAddClicked() {
    }

    private fun resetPassword(resetPasswordToken: String){
        // The body is built with org.json and then reparsed into a Gson JsonObject, the type
        // passed to viewModel.resetPassword.
        val jsonObj = JSONObject()
        try {
            jsonObj.put("recoveryToken", resetPasswordToken)
            jsonObj.put("newPassword", newPasswordET.text.toString())
            // Only the key names are logged, not the token or password values.
            MyNightDriveLog.w(TAG, "Json object - ${jsonObj.names()}")
            val jsonRequest = JsonParser().parse(jsonObj.toString()) as JsonObject
            // call Reset password API
            viewModel.resetPassword(jsonRequest)
        } catch (e: JSONException) {
            // On a JSON failure the stack trace is printed and no request is sent.
            e.printStackTrace()
        }
    }

    override fun onBackClicked() {
        onBackPressed()
    }
}
