package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ActionCallback

/** Told how the OTP button's action went: once it succeeded the sheet closes. */
class OtpActionCallback(private val sheet: BaseOTPBottomSheet) : ActionCallback {
    override fun onSuccess(data: Any?) {
        sheet.dismissAllowingStateLoss()
    }
}
