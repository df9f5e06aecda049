package com.application.zomato.user.profile.views.profile2fa.view

import com.application.zomato.user.profile.views.profile2fa.data.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.data.SendOtp2FAResponse
import com.application.zomato.user.profile.views.profile2fa.data.VerifyOtp2FAResponse
import com.zomato.commons.network.Resource

/** A code was sent again by its message uuid: the page shows where it went, or why not. */
fun resendOtpUuidCallback(fragment: Otp2FAFragment): (Any?) -> Unit = { onOtpSent(fragment, it) }

fun resendOtpPhoneCallback(fragment: Otp2FAFragment): (Any?) -> Unit = { onOtpSent(fragment, it) }

fun resendOtpEmailCallback(fragment: Otp2FAFragment): (Any?) -> Unit = { onOtpSent(fragment, it) }

/** A code went to the new number: the code page opens for it; a refusal shows on the form. */
fun setPhoneUiCallback(fragment: UpdateContact2FAFragment, phone: String, isdCode: String): (Any?) -> Unit = { data ->
    @Suppress("UNCHECKED_CAST")
    val resource = data as Resource<SendOtp2FAResponse>?
    when (resource?.status) {
        Resource.Status.SUCCESS -> {
            fragment.viewModel().initiateResponse = resource.data
            (fragment.activity as? Profile2FAActivity)?.openOtpPage(Otp2FAInitModel("phone", phone, isdCode), true)
        }
        Resource.Status.ERROR -> fragment.showError(resource.message)
        else -> Unit
    }
}

/**
 * The current contact's code was right: the form for the new number opens. The new number's code
 * was right: the screen closes with it.
 */
fun verifyOtpCallback(fragment: Otp2FAFragment): (Any?) -> Unit = { data ->
    @Suppress("UNCHECKED_CAST")
    val resource = data as Resource<VerifyOtp2FAResponse>?
    when (resource?.status) {
        Resource.Status.SUCCESS -> {
            val activity = fragment.activity as? Profile2FAActivity
            if (fragment.viewModel().verifyResponse == null) {
                fragment.viewModel().verifyResponse = resource.data
                activity?.openUpdateContactPage()
            } else {
                activity?.onContactUpdated(fragment.initModel)
            }
        }
        Resource.Status.ERROR -> fragment.showError(resource.message)
        else -> Unit
    }
}

private fun onOtpSent(fragment: Otp2FAFragment, data: Any?) {
    @Suppress("UNCHECKED_CAST")
    val resource = data as Resource<SendOtp2FAResponse>?
    when (resource?.status) {
        Resource.Status.SUCCESS -> {
            fragment.viewModel().initiateResponse = resource.data
            fragment.showMessage(resource.data?.message)
        }
        Resource.Status.ERROR -> fragment.showError(resource.message)
        else -> Unit
    }
}
