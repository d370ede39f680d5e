/*
 * Sends the phone, new password, phone-code id and code as one forgot-password request and
 * publishes the server's message to forgotPasswordLiveData.
 */
package com.dorvedor.mynight.viewmodels

import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.managers.RetrofitManager

suspend fun LaunchViewModel.forgotPasswordRequest(
    phone: String,
    password: String,
    phoneCodeId: String,
    phoneCode: String
) {

    val data = mapOf(
        "phone" to phone,
        "password" to password,
        "phoneCodeId" to phoneCodeId,
        "phoneCode" to phoneCode
    )

    var response = RetrofitManager.getInstance(getApplication()).launchApi.forgotPassword(
        createRequestData(data),
        createRequestHeaders(data)
    ).await()

    val responseData = response.body()
    // A failed response posts nothing to forgotPasswordLiveData but still sets the loader to
    // success, so the loader stops either way.
    if (!isResponseSuccess(response)) {
        isLoading().postValue(LoaderStatus.success)
        return
    }

    forgotPasswordLiveData.postValue(responseData?.loginData?.message)
    isLoading().postValue(LoaderStatus.success)
}
