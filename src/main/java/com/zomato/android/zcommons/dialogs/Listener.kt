package com.zomato.android.zcommons.dialogs

import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionCallback

/** Told how the OTP sheet's button action went: once it succeeds the sheet closes. */
class Listener(val sheet: BaseOTPBottomSheet) : ActionCallback {
    override fun onSuccess(data: Any?) {
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
    }
}
