/*
 * Click listener whose behaviour is picked by an integer fixed at construction. onClick switches
 * on that integer, and each branch reads one static field (an OTP callback or a companion object)
 * into a local and returns.
 */
package com.application.zomato.phoneverification.view;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment;
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment;
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;

public final class IndexedClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0, 1 and 2 each have their own case, and any other value, negative
     * included, takes the default branch.
     */
    public final int type;

    public IndexedClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OTPVerificationActivity.OtpCallback otpCallback = OTPVerificationActivity.otpCallback;
                return;
            case 1:
                CalvizoDialogFragment.CalvizoDialogFragmentCompanion dialogCompanion = CalvizoDialogFragment.CalvizoDialogFragmentCompanion;
                return;
            case 2:
                DineSuborderCartFragment.Companion cartCompanion = DineSuborderCartFragment.Companion;
                return;
            default:
                GenericFormBottomSheet.GenericFormBottomSheetCompanion genericFormBottomSheetCompanion = GenericFormBottomSheet.GenericFormBottomSheetCompanion;
                return;
        }
    }
}
