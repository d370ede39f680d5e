/*
 * Logs in with a WeChat authorization code, sent together with the device model and SDK version
 * name. It follows the phone login path: save the user id and tokens, store the user, and return
 * early to the main activity when the id matches the previous login. Otherwise it also saves the
 * WeChat user info as JSON, marks only returning users as logged in, and posts the whole login
 * data to loginWxPhoneData.
 */
package com.dorvedor.mynight.viewmodels

import android.app.Application
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.RetrofitManager

suspend fun LaunchViewModel.loginByWxRequest(code:String){
    val map = mapOf(
        "code" to code, "deviceModel" to
                DeviceUtils.getModel(), "operatingSystem" to DeviceUtils.getSDKVersionName()
    )
    val requestBody = createRequestData(map)
    val headers = createRequestHeaders(map)
    val response = RetrofitManager.getInstance(getApplication<Application>()).launchApi.loginByWx(requestBody,headers).await()
    val body = response.body()
    // A failed response still posts the loader as success and skips all storing and posting below.
    if (!isResponseSuccess(response)) {
        isLoading().postValue(LoaderStatus.success)
        return
    }
    MyNightDriveLog.e(msg = "接口调用成功loginByWx ${body?.loginData?.data}")
    body?.loginData?.data?.apply {
        body.loginData?.data?.apply {
            MyNightDriveLog.e(msg = "登录获取到的token：${if (accessToken.isNullOrEmpty()) accessToken else "***"}")
        }
        sharedPrefManager.setPreference(MyNightDriveConstants.USER_ID, body.loginData?.data?.userSession?.user?.id)
        sharedPrefManager.setPreference(MyNightDriveConstants.AUTH_TOKEN, body.loginData?.data?.accessToken)
        sharedPrefManager.setPreference(MyNightDriveConstants.REFRESH_TOKEN, body.loginData?.data?.userSession?.refreshToken)
        body.loginData?.data?.userSession?.user?.apply {
            MyNightDriveApp.setUser(getApplication<Application>(),this) // Saving user of logged in user

            if(checkIfUserIdMatchesWithPreviousLogin()){
                MyNightDriveLog.d(TAG,"check if user id matches true")
                // This non-local return also skips saving WX_USER_INFO, the logged-in flag and
                // both postValue calls.
                startMainActivity(); return
            }
            statusFlags?.activeDeal?.let {
                if (it == 0) {
                    sharedPrefManager.setPreference(MyNightDriveConstants.IS_TRACK_MODE, true)
                }else {
                    sharedPrefManager.setPreference(MyNightDriveConstants.IS_TRACK_MODE, false)
                }
            }
        }

    }


    body?.loginData?.data?.let {
        sharedPrefManager.setPreference(MyNightDriveConstants.WX_USER_INFO,GsonUtils.toJson(it.wxUserInfo))
    }

    // Only an explicit false sets the flag; a null isNewUser is treated like a new user and leaves
    // it unset.
    if (body?.loginData?.data?.isNewUser == false) {
        sharedPrefManager.setPreference(MyNightDriveConstants.IS_USER_LOGIN, true)
    }
    loginWxPhoneData.postValue(body?.loginData?.data)
    isLoading().postValue(LoaderStatus.success)
}
