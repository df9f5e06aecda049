package androidx.media3.extractor

import android.view.View
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The app's helper class under the name the build gave it: [kind] 22 is the Facebook SDK's crash
 * report feature callback; the statics are the sheet and flag helpers its callers share.
 */
class i_2(@JvmField val kind: Int) : FeatureManager.Callback {

    /** Kind 22: once the crash-report feature is on, the SDK's crash handler is installed. */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) CrashHandler.enable()
    }

    companion object {
        /** Sets the peek height of the bottom sheet behind [sheet] ([message] names the looked-up behaviour). */
        @JvmStatic
        fun o(sheet: View, message: String, peekHeight: Int, animate: Boolean) {
            val behavior = BottomSheetBehavior.from(sheet)
            checkNotNull(behavior) { message }
            behavior.setPeekHeight(peekHeight, animate)
        }

        /** The flag's value; a missing one fails with [message]. */
        @JvmStatic
        fun p(flag: Boolean?, message: String): Boolean = checkNotNull(flag) { message }
    }
}
