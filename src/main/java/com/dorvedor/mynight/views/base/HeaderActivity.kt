/*
 * Base for activities that share a header layout. updateHeader looks up the header's views by id
 * inside the given layout, keeps them in fields, and sets visibility, title, colours and click
 * handlers, passing back and add taps to an optional listener. updateBackIVIcon, changeAddText and
 * changeAddView act on those stored views through safe calls, so they do nothing before
 * updateHeader has run. logout clears app and network session state, wipes preferences and writes
 * a few flags back, then restarts at SplashActivity in a fresh task.
 */
package com.dorvedor.mynight.views.base

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.RetrofitManager
import com.dorvedor.mynight.views.launch.SplashActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class HeaderActivity : MyAppCompatActivity() {
    /**
     * These stay null until updateHeader assigns them from the header layout.
     */
    private var backIV: ImageView? = null
    private var titleTV: TextView? = null
    private var addCL: ConstraintLayout? = null
    private var addTV: TextView? = null
    private var addIV: ImageView? = null
    private var mainBG: ConstraintLayout? = null

    interface OnHeaderClickListener {
        fun onBackClicked()
        fun onAddClicked()
    }

    /**
     * headerLayout must contain backIV, titleTV, mainBG and addCL, or the !! uses below throw;
     * addTV and addIV are only stored here.
     */
    protected fun updateHeader(
        headerLayout: View,
        isShowBack: Boolean = true,
        titleText: String,
        isTransparent: Boolean = false,
        showAdd: Boolean = false,
        listener: OnHeaderClickListener?,
        makeBackgroundDark: Boolean = false
    ) {
        backIV = headerLayout.findViewById(R.id.backIV)
        titleTV = headerLayout.findViewById(R.id.titleTV)
        mainBG = headerLayout.findViewById(R.id.mainBG)

        addTV = headerLayout.findViewById(R.id.addTV)
        addIV = headerLayout.findViewById(R.id.addIV)
        addCL = headerLayout.findViewById(R.id.addCL)

        // Only showAdd decides whether the add area is shown; GONE also removes the space it
        // takes.
        if (showAdd)
            addCL!!.visibility = View.VISIBLE
        else
            addCL!!.visibility = View.GONE

        if (isShowBack)
            backIV!!.visibility = View.VISIBLE
        else
            backIV!!.visibility = View.GONE

        // An empty title clears any text left from an earlier call.
        if (titleText != "" && titleText.isNotEmpty()) {
            titleTV!!.text = titleText
        } else {
            titleTV!!.text = ""
        }

        // A transparent header gets a white title and white back tint over no background;
        // otherwise it is black on white.
        if (isTransparent) {
            titleTV!!.setTextColor(Color.WHITE)
            backIV!!.setColorFilter(Color.WHITE)
            mainBG!!.setBackgroundColor(Color.TRANSPARENT)


        } else {

            mainBG!!.setBackgroundColor(Color.WHITE)

            backIV!!.setColorFilter(Color.BLACK)
            titleTV!!.setTextColor(Color.BLACK)
        }

        // Each call replaces the click handlers; with a null listener, taps do nothing.
        addCL!!.setOnClickListener {
            listener?.onAddClicked()
        }

        backIV!!.setOnClickListener {

            listener?.onBackClicked()
        }

        // This runs last, so the dark card colour overrides the background chosen above, even in
        // the transparent case.
        if(makeBackgroundDark)
        {
            mainBG!!.setBackgroundColor(resources.getColor(R.color.cardBg))
        }

    }
    /**
     * The default argument restores the standard left arrow.
     */
    protected fun updateBackIVIcon(res: Int = R.mipmap.back_left_arrow) {
        backIV?.setImageResource(res)
    }
    protected fun changeAddText(nameOfText:String) {
        addTV?.text = nameOfText
        addTV?.setTextColor(resources.getColor(R.color.black,null))

    }

    /**
     * With no arguments, this sets the default label and the right arrow icon.
     */
    protected fun changeAddView(nameOfText: String = "跳过", res: Int = R.mipmap.next_right_arrow)
    {
        addTV?.text = nameOfText
        addTV?.setTextColor(resources.getColor(R.color.black,null))
        addIV?.setImageResource(res)
    }

    protected fun logout() {
        MyNightDriveApp.clearAll()
        RetrofitManager.getInstance(this).logout()

        // This is read before clearPreference wipes all stored values.
        val isTherapyIntroductionShownPreviously=
            sharedPrefManager.getBooleanPreference(MyNightDriveConstants.THERAPY_INTRO)

        sharedPrefManager.clearPreference()
        GlobalScope.launch(Dispatchers.IO) {
        }
        // After the wipe, these flags are written again, so the user starts logged out with age
        // verification and splash agreement already set.
        sharedPrefManager.setPreference(MyNightDriveConstants.IS_USER_LOGIN, false)
        sharedPrefManager.setPreference(MyNightDriveConstants.IS_AGE_VERIFIED, true)
        sharedPrefManager.setPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE,"agree")

        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
        // cannot return here; the extra marks this launch as coming from sign-out.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("IS_FROM_SIGN_OUT", true)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
    }
}
