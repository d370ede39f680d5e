/*
 * Logs in with a phone number plus a verification code and its id. On success it saves the user
 * id, both tokens and the logged-in flag, and stores the user in the app. It then either goes
 * straight to the main activity or sets track mode and posts the new-user flag to
 * loginByPhoneData.
 */
package com.dorvedor.mynight.viewmodels

import android.app.Application
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.RetrofitManager

/**
 * 手机号登录
 */
suspend fun LaunchViewModel.loginByPhoneRequest(phone:String,phoneCodeId:String,phoneCode:String){
    val map = mapOf(
        "phone" to phone, "phoneCodeId" to phoneCodeId, "phoneCode" to phoneCode
    )
    val requestBody = createRequestData(map)
    val headers = createRequestHeaders(map)
    val response = RetrofitManager.getInstance(getApplication<Application>()).launchApi.loginByPhone(requestBody,headers).await()
    val body = response.body()
    // On a failed response the loader is still posted as success, and nothing is stored or posted
    // to loginByPhoneData.
    if (!isResponseSuccess(response)) {
        isLoading().postValue(LoaderStatus.success)
        return
    }
    MyNightDriveLog.e(msg = "接口调用成功loginByPhone ${body?.loginData?.data}")
    body?.loginData?.data?.apply {
        body.loginData?.data?.apply {
            // A non-empty token is logged as "***"; only a null or empty value is printed as is.
            MyNightDriveLog.e(msg = "登录获取到的token：${if (accessToken.isNullOrEmpty()) accessToken else "***"}")
        }
        sharedPrefManager.setPreference(MyNightDriveConstants.USER_ID, body.loginData?.data?.userSession?.user?.id)
        sharedPrefManager.setPreference(MyNightDriveConstants.AUTH_TOKEN, body.loginData?.data?.accessToken)
        sharedPrefManager.setPreference(MyNightDriveConstants.REFRESH_TOKEN, body.loginData?.data?.userSession?.refreshToken)
        sharedPrefManager.setPreference(MyNightDriveConstants.IS_USER_LOGIN,true)
        body.loginData?.data?.userSession?.user?.apply {
            MyNightDriveApp.setUser(getApplication<Application>(),this) // Saving user of logged in user

            if(checkIfUserIdMatchesWithPreviousLogin()){
                MyNightDriveLog.d(TAG,"check if user id matches true")
                // Because apply is inline, this return leaves the whole suspend function, so
                // neither loginByPhoneData nor the loader status is posted on this path.
                startMainActivity(); return
            }
            // An activeDeal of 0 turns track mode on and any other value turns it off. A null
            // statusFlags or activeDeal leaves the stored value unchanged.
            statusFlags?.activeDeal?.let {
                if (it == 0) {
                    sharedPrefManager.setPreference(MyNightDriveConstants.IS_TRACK_MODE, true)
                }else {
                    sharedPrefManager.setPreference(MyNightDriveConstants.IS_TRACK_MODE, false)
                }
            }
        }

    }
    loginByPhoneData.postValue(body?.loginData?.data?.isNewUser)
    isLoading().postValue(LoaderStatus.success)
}
