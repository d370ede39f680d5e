package com.dorvedor.mynight

import android.os.Looper
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.viewmodels.getPhoneCodeRequest
import com.dorvedor.mynight.viewmodels.loginByPhoneRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A user who has agreed to the terms and signed in with a phone number, the way the app signs one
 * in (LaunchViewModel against the local server, with the code from the server's log). For the
 * tests of the jobs that come after signing in.
 */
object TestUsers {

    fun signIn(phone: String): LoginUser {
        AppDriver.serverUp(true)
        val app = RuntimeEnvironment.getApplication()
        SharedPrefManager.getInstance(app).setPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE, "agree")
        SharedPrefManager.getInstance(app).setPreference(MyNightDriveConstants.IS_AGE_VERIFIED, true)
        val viewModel = LaunchViewModel(app)
        runBlocking { viewModel.getPhoneCodeRequest(phone) }
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { viewModel.loginByPhoneRequest(phone, viewModel.phoneCodeLiveData.value!!, AppDriver.smsCode(phone)) }
        shadowOf(Looper.getMainLooper()).idle()
        return MyNightDriveApp.getUser(app)!!
    }
}
