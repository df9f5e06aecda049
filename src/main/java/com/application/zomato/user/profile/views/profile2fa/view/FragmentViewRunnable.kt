/*
 * Shows the keyboard for a 2FA input: type 0 passes the Otp2FAFragment's OTP view to
 * KeyboardHelper.showKeyboard, and any other type passes the UpdateContact2FAFragment's contact
 * view. If the fragment is the wrong class, the cast throws ClassCastException.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.KeyboardHelper

class FragmentViewRunnable(val fragment: LazyStubFragment, val type: Int) : Runnable {
    override fun run() {
        when(type) {
            0 -> KeyboardHelper.showKeyboard((fragment as Otp2FAFragment).binding?.otpInputView)
            else -> KeyboardHelper.showKeyboard((fragment as UpdateContact2FAFragment).binding?.contactInputView)
        }
    }
}
