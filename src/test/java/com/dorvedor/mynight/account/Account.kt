/*
 * Steps the account tests share, all working through an AppDriver while Robolectric keeps the main
 * looper paused. They reset the local state before launching, poll for views that appear later,
 * confirm the app's picker dialogs at their starting values and deliver the permission result the
 * system would. The ones that change screens return the activity on top afterwards so that tests
 * can chain them.
 */
package com.dorvedor.mynight.account

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.utils.ext.heightPicker
import com.dorvedor.mynight.utils.ext.picker
import com.dorvedor.mynight.utils.ext.weightPicker
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the account tests share: where a returning visitor starts, reading a view, the permission dialog. */
object Account {

    /**
     * The launcher for someone not signed in who agreed to the terms and passed the age check
     * before, up to "Get started" (the app's statics outlive a test, so they are cleared first).
     */
    fun signInScreen(app: AppDriver): Activity {
        AppDriver.serverUp()
        MyNightDriveApp.clearAll()
        // Clearing all preferences before storing the two flags drops any login left by an earlier
        // TestUsers.signIn, so the launch stops at Get started; the account on the server is kept.
        SharedPrefManager.getInstance(app.context()).clearPreference()
        SharedPrefManager.getInstance(app.context()).setPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE, "agree")
        SharedPrefManager.getInstance(app.context()).setPreference(MyNightDriveConstants.IS_AGE_VERIFIED, true)
        app.launch()
        return app.tap("getStartedBtn")
    }

    /**
     * The cast fails when no view has that id or when the view is not a TextView.
     */
    fun text(app: AppDriver, id: String): String = (app.find(id) as TextView).text.toString()

    /** Taps and reads the snackbar the app answers with (it goes away after two seconds). */
    fun tapForSnackbar(app: AppDriver, id: String): String {
        app.find(id)!!.performClick()
        // Up to 100 steps, each moving looper time by 50 ms, well under the snackbar's two
        // seconds, plus 20 ms of real sleep for work on other threads; the first snackbar_text
        // found is returned.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.find("snackbar_text")?.let { return (it as TextView).text.toString() }
            Thread.sleep(20)
        }
        throw AssertionError("no snackbar on " + app.screen())
    }

    /** Fills in the personal information as a new user: Lin, female, and each picker's first value (1980-01-01, 170 cm, 60 kg). */
    fun givePersonInfo(app: AppDriver) {
        app.type("personInfo_name_input", "Lin")
        app.tap("personInfo_gender_img_female")
        app.tap("personInfo_birth_text")
        // The tap before each confirmation opens the dialog that sets the shared picker. The !!
        // fails when no dialog opened, and pressing OK at once keeps the starting value.
        picker!!.okView.performClick()
        app.tap("personInfo_height_text")
        heightPicker!!.okView.performClick()
        app.tap("personInfo_weight_text")
        weightPicker!!.okView.performClick()
        // settle lets the results of the OK clicks reach the form before the caller reads it.
        app.settle()
    }

    /** Answers the system's permission dialog that the screen on top opened. */
    fun answerPermission(app: AppDriver, grant: Boolean): Activity {
        val activity = app.top()
        val request = shadowOf(activity).lastRequestedPermission
        // The grant goes to the shadow application before the result is delivered, so a permission
        // check in the handler sees it; a denial leaves the state as it was.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result array gives one entry per requested permission, all of the same value: two
        // requested and granted give [GRANTED, GRANTED].
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        return app.settle()
    }
}
