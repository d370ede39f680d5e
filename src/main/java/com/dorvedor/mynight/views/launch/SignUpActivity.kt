/*
 * Collects a new account's first name, last name, email and password, checks them in a fixed order
 * and, if every check passes, sends them to the view model's sign-up call. A non-null sign-up
 * result makes the activity call login() with the email and password still in the fields. The
 * login request also carries the device model, the SDK level and today's date for each ticked box.
 * A non-null login result stores the device's time zone id and moves on to onboarding. The sign-up
 * button is enabled only while the terms box is ticked, and the terms line has two tappable spans
 * that open StaticWebActivity.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.ErrorMessageType
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.FormValidator
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.StaticWebActivity

import java.util.Locale
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_signup.*

import org.json.JSONException
import org.json.JSONObject

class SignUpActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    /**
     * Created on first use through ViewModelProvider and scoped to this activity, so the same
     * instance serves the sign-up call, the login call and the observers set in initObservers.
     */
    private val launchViewModel: LaunchViewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }
    /**
     * validateForm sets this to the message for the first check that failed; the button handler
     * reads it only after validateForm returns false, so it matches the latest failure.
     */
    private var errorMsg = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        // Gives the view model to the base class's setUpLoader before the views that send requests
        // are wired.
        setUpLoader(launchViewModel)
        initViews()
    }

    private fun initViews() {
        updateHeader(
            headerLayout = signUpHeader,
            isShowBack = true,
            titleText = getString(R.string.createAccountOrSignIncreateAccountButtonTitle),
            showAdd = false,
            listener = this
        )

        // In this class, ticking the terms box is the only thing that enables the sign-up button;
        // unticking it recolours the button and disables it again.
        termsCB.setOnCheckedChangeListener { compoundButton, isChecked ->
            when (isChecked) {
                false -> {
                    signUpBTN.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.transparent_white)
                    )
                    signUpBTN.setTextColor(ContextCompat.getColor(this, R.color.onPrimary))
                    signUpBTN.isEnabled = false
                    signUpBTN.isFocusable = false
                }
                true -> {
                    signUpBTN.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.onSecondary)
                    )
                    signUpBTN.setTextColor(ContextCompat.getColor(this, R.color.onPrimary))
                    signUpBTN.isEnabled = true
                }
            }
        }
        // performClick toggles the checkbox and fires its change listener, so tapping the label
        // acts like tapping the box.
        termTV.setOnClickListener {
            termsCB.performClick()
        }
        tipsTV.setOnClickListener {
            tipsCB.performClick()
        }
        helpIV.setOnClickListener {
            TermsOfUserDialogFragment().show(supportFragmentManager, "Terms")
        }
        signUpBTN.setOnClickListener {
            // When validation fails, validateForm has already set errorMsg, and the else branch
            // shows it.
            if (validateForm()) {
                var logJsonObject = JSONObject()
                try {
                    logJsonObject.put("email", emailET.text.toString())
                    logJsonObject.put("firstName", firstNameET.text.toString())
                    logJsonObject.put("lastName", lastNameET.text.toString())
                    logJsonObject.put("password", passwordET.text.toString())
                    // doSignUp receives a Gson JsonObject, so the org.json text is parsed again
                    // with JsonParser; a JSONException from put skips the request and is only
                    // printed.
                    val jsonParser = JsonParser()
                    val gsonObject = jsonParser.parse(logJsonObject.toString()) as JsonObject
                    launchViewModel.doSignUp(gsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }else{
                showSnackbar(errorMsg)
            }
        }
        // Puts bold tags around the two link titles. fromHtml turns them into styled text, but
        // only its plain string reaches the TextView and spanText, which adds its own bold and
        // click spans.
        var termsText =
            getString(R.string.createAccountagreeToTerms) + " " + "<b> " + getString(R.string.createAccounttermsButtonTitle) + " </b> " + getString(
                R.string.createAccountconnectingWord
            ) + " <b> " +
            getString(R.string.createAccountprivacyButtonTitle) + "</b>"
        var styledText = Html.fromHtml(termsText, Html.FROM_HTML_MODE_LEGACY)
        termTV.text = styledText.toString()
        // spanText replaces the text set on the line above, so the spanned version is the one
        // shown.
        termTV.spanText(styledText.toString())
    }

    /**
     * Stops at the first failed check and stores its message in errorMsg. For example, a filled
     * first name with an empty last name returns false with the empty-last-name message, and email
     * and password are never looked at. requiredField is called with 1 and then with 8 for the
     * password, and all three password checks share one message.
     */
    private fun validateForm(): Boolean {

        if (!FormValidator.requiredField(firstNameET.text.toString(), 1)) {
            errorMsg = getString(R.string.SignUpValidationemptyFirstNameMessage)
            return false
        } else if (!FormValidator.requiredField(lastNameET.text.toString(), 1)) {
            errorMsg = getString(R.string.SignUpValidationemptyLastNameMessage)
            return false
        } else if (!FormValidator.requiredField(emailET.text.toString(), 1)) {
            errorMsg = getString(R.string.signInValidationemptyEmailMessage)
            return false
        } else if (!FormValidator.validateEmail(emailET.text.toString())) {
            errorMsg = getString(R.string.signInValidationinvalidEmailMessage)
            return false
        } else if (!FormValidator.requiredField(passwordET.text.toString(), 1)) {
            errorMsg = getString(R.string.signInValidationinvalidPasswordMessage)
            return false
        } else if (!FormValidator.requiredField(passwordET.text.toString(), 8)) {
            errorMsg = getString(R.string.signInValidationinvalidPasswordMessage)
            return false
        } else if (!FormValidator.isValidPassword(passwordET.text.toString())) {
            errorMsg = getString(R.string.signInValidationinvalidPasswordMessage)
            return false
        } else {
            return true
        }
    }

    /**
     * Sign-up and login are chained: a non-null sign-up value calls login(), and a non-null login
     * value saves the time zone and opens OnBoardingActivity. The let blocks ignore null values.
     */
    override fun initObservers() {
        launchViewModel.signUpLiveData.observe(this, Observer {
            it?.let { signUpData ->
                login()
            }
        })
        launchViewModel.loginLiveData.observe(this, Observer {
            it?.let {
                // Stores the device's default time zone id, such as Europe/London, under TIME_ZONE
                // before leaving this screen.
                sharedPrefManager.setPreference(MyNightDriveConstants.TIME_ZONE, TimeZone.getDefault().id)
                startActivity(Intent(this,OnBoardingActivity::class.java))
                // finish takes sign-up off the back stack, so Back from onboarding does not return
                // here.
                finish()
            }
        })
    }

    override fun onErrorCalled(it: String?) {
        showSnackbar(it!!, ErrorMessageType.snackbarError)
    }

    /**
     * Closes the screen with the same slide-in and fade-out pair that is used when the web pages
     * open.
     */
    override fun onBackClicked() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
    }

    override fun onAddClicked() {

    }

    /**
     * Marks two fixed character ranges of the plain text as bold and clickable: 15 to 27, and 32
     * to the end. The offsets are fixed numbers, so the spans land on whatever characters sit at
     * those positions. setSpan throws if 27 or 32 is past the string's length.
     */
    private fun TextView.spanText(value: String) {
        val spanTxt = SpannableString(value)

        spanTxt.setSpan(
            StyleSpan(Typeface.BOLD), 15, 27,
            0
        )

        spanTxt.setSpan(
            StyleSpan(Typeface.BOLD), 32, value.length,
            0
        )

        // Opens the terms page in StaticWebActivity and passes its title and address as the
        // WEB_TITLE and WEB_URL extras. updateDrawState keeps the link styling from super but
        // turns off the underline.
        val clickableSpan1 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@SignUpActivity, StaticWebActivity::class.java)
                intent.putExtra(
                    "WEB_TITLE",
                    getString(R.string.myAccounttermsOfUseText)
                )
                intent.putExtra(
                    "WEB_URL",
                    "https://www.sleepco.example/app-terms"
                )
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
            }
        }
        // Works like the first span for the privacy page, using the privacy button title as the
        // page title.
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SignUpActivity, StaticWebActivity::class.java)
                intent.putExtra(
                    "WEB_TITLE",
                    getString(R.string.createAccountprivacyButtonTitle)
                )
                intent.putExtra("WEB_URL", "https://www.sleepco.example/privacy")
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The click spans cover exactly the ranges given to the bold spans, so each bold part is
        // tappable.
        spanTxt.setSpan(
            clickableSpan1, 15, 27, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE
        )
        spanTxt.setSpan(
            clickableSpan2, 32, value.length, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE
        )

        this.text = spanTxt
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and neither link would open.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Logs in with the email and password still in the form, plus the device model and the SDK
     * level as an integer. Each ticked checkbox adds today's date from DateHelper under its own
     * key, and an unticked box leaves its key out. The sign-up observer calls this, so the fields
     * must still hold the sign-up values at that point.
     */
    fun login() {
        val logJsonObject = JSONObject()
        try {
            logJsonObject.put("email", emailET.text.toString())
            logJsonObject.put("password", passwordET.text.toString())
            logJsonObject.put("deviceModel", Build.MODEL)
            if (termsCB.isChecked)
                logJsonObject.put("termsPrivacy", DateHelper.getTodayDate())
            if (tipsCB.isChecked)
                logJsonObject.put("DRIVE_USERS", DateHelper.getTodayDate())
            logJsonObject.put("operatingSystem", Build.VERSION.SDK_INT)
            val jsonParser = JsonParser()
            val gsonObject = jsonParser.parse(logJsonObject.toString()) as JsonObject
            launchViewModel.login(gsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Upper-cases the first character using the root locale and keeps the rest as it is; "night"
     * becomes "Night", and an empty string comes back unchanged.
     */
    fun capitalizeString(str: String): String {
        var retStr = str
        try { // An empty string makes substring throw
            retStr = str.substring(0, 1).toUpperCase(Locale.ROOT) + str.substring(1)
        } catch (e: Exception) {
        }
        return retStr
    }
}
