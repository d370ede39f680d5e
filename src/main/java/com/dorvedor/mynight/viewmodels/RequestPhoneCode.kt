/*
 * Requests a verification code for a phone number and publishes the returned code id through
 * phoneCodeLiveData, setting the loader to success on both success and failure.
 */
package com.dorvedor.mynight.viewmodels

import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.RetrofitManager

suspend fun LaunchViewModel.getPhoneCodeRequest(phone: String) {

    val data = mapOf(
        "phone" to phone
    )

    val response = RetrofitManager.getInstance(getApplication()).launchApi.getPhoneCode(
        createRequestData(data),
        createRequestHeaders(data)
    ).await()

    val responseData = response.body()
    if (!isResponseSuccess(response)) {
        isLoading().postValue(LoaderStatus.success)
        return
    }

    MyNightDriveLog.e(msg = "接口调用成功getPhoneCode ${responseData?.loginData?.data}")
    // If the body, login data, data or id is null, an empty string is posted instead, so observers
    // still receive a value.
    phoneCodeLiveData.postValue(responseData?.loginData?.data?.id ?: "")
    isLoading().postValue(LoaderStatus.success)
}
