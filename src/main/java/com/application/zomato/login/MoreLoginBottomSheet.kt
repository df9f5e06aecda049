package com.application.zomato.login

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

/**
 * The sheet of more ways to log in: a tap on an enabled option goes to the listener and closes
 * the sheet; a disabled one only says so.
 */
class MoreLoginBottomSheet : BottomSheetDialogFragment() {

    /** Told the login option the user picked. */
    fun interface Listener {
        fun onLoginOptionSelected(option: LoginOptionButtonV2)
    }

    /** The listener, held weakly so the sheet does not keep its screen alive. */
    var listenerReference: WeakReference<Listener>? = null
}
