// Stand-in for the Facebook SDK's device-login dialog (facebook-login is not on the class path; no Facebook
// sign-in happens here): its cancel step under its R8-renamed name. Called members only.
package com.facebook.login

import androidx.fragment.app.DialogFragment

class DeviceAuthDialog : DialogFragment() {
    /** The user cancelled the device login: the dialog closes. */
    fun Kj() {
        dismissAllowingStateLoss()
    }
}
