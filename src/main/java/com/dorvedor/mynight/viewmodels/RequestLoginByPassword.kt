/*
 * Logs in with phone and password, also sending the device model and SDK version name. It then
 * stores the user id, access and refresh tokens and the logged-in flag in shared preferences
 * before choosing the next step. A user whose id matches the previous login goes straight to the
 * main activity; otherwise the login data is published through loginByPassword.
 */
package com.dorvedor.mynight.viewmodels

import com.blankj.utilcode.util.DeviceUtils
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.RetrofitManager

suspend fun LaunchViewModel.loginByPasswordRequest(
    phone: String,
    password: String
) {
    val DeviceManufacturer = DeviceUtils.getModel()
    val data = mapOf(
        "phone" to phone,
        "password" to password,
        "deviceModel" to DeviceManufacturer,
        "operatingSystem" to DeviceUtils.getSDKVersionName()
    )

    val responData = RetrofitManager.getInstance(getApplication()).launchApi.loginByPassword(
        createRequestData(data),
        createRequestHeaders(data)
    ).await()

    val response = responData.body()
    if (!isResponseSuccess(responData)) {
        isLoading().postValue(LoaderStatus.success)
        return
    }

    // The login data holds access and refresh tokens, so it is not written to the log
    MyNightDriveLog.e(msg = "接口调用成功loginByPassword")
    // A successful response without data counts as a login error: its message goes to
    // errorLiveData and nothing is stored.
    response?.loginData?.data ?: kotlin.run {
        errorLiveData.postValue(response?.loginData?.message)
        isLoading().postValue(LoaderStatus.success)
        return
    }
    // Data is non-null here, so this block always runs, and tokens are saved even if the user
    // turns out to be missing.
    response.loginData?.let { loginData ->
        sharedPrefManager.setPreference(
            MyNightDriveConstants.USER_ID, loginData.data?.userSession?.user?.id)
        sharedPrefManager.setPreference(
            MyNightDriveConstants.AUTH_TOKEN, loginData.data?.accessToken
        )
        sharedPrefManager.setPreference(
            MyNightDriveConstants.REFRESH_TOKEN,
            loginData.data?.userSession?.refreshToken
        )
        sharedPrefManager.setPreference(MyNightDriveConstants.IS_USER_LOGIN, true)

        val userData = loginData.data?.userSession?.user
        // Without a user object the login data is still published, but setUser, the id check and
        // the track-mode setting are skipped.
        userData ?: kotlin.run {
            loginByPassword.postValue(responData.body()?.loginData)
            isLoading().postValue(LoaderStatus.success)
            return
        }
        MyNightDriveApp.setUser(getApplication(), userData)

        // This branch returns without posting loginByPassword or resetting the loader.
        if (checkIfUserIdMatchesWithPreviousLogin()) {
            MyNightDriveLog.d(TAG, "check if user id matches true")
            startMainActivity()
            return
        }

        // An activeDeal of 0 stores IS_TRACK_MODE as true and any other value stores false, while
        // a null leaves the preference unchanged.
        userData.statusFlags?.activeDeal?.let {
            sharedPrefManager.setPreference(
                MyNightDriveConstants.IS_TRACK_MODE, (it == 0)
            )
        }
        loginByPassword.postValue(responData.body()?.loginData)
        isLoading().postValue(LoaderStatus.success)
    }
}
