package androidx.media3.extractor

import android.view.View
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The app's helper class that R8 moved into this package: [kind] 22 is the Facebook SDK's crash
 * report feature callback; kinds 14 to 18 map the side drawer's header state (DrawerViewModel);
 * the statics are the sheet and flag helpers its callers share.
 */
class DispatchingCallback(@JvmField val kind: Int) : FeatureManager.Callback, androidx.arch.core.util.Function<Any?, Any?> {

    /**
     * The drawer's header values, read from a HeaderDataHolder (named by DrawerViewModel's fields):
     * 14 login state (the header's bottom button, the sign-in call, shows: 0 VISIBLE / 8 GONE),
     * 15 header background image, 16 profile name, 17 profile subtitle, 18 promo banner image.
     */
    override fun apply(input: Any?): Any? {
        val header = (input as HeaderDataHolder).headerData
        return when (kind) {
            14 -> if (header?.bottomButton != null) View.VISIBLE else View.GONE
            15 -> header?.bgImage
            16 -> header?.title?.text
            17 -> header?.subtitle?.text
            else -> header?.image
        }
    }

    /** Kind 22: once the crash-report feature is on, the SDK's crash handler is installed. */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) CrashHandler.enable()
    }

    companion object {
        /** [text] followed by [value], as the data-binding mappers build their tag errors. */
        @JvmStatic
        fun textWithValue(value: Any?, text: String): String = text + value

        /** Sets the peek height of the bottom sheet behind [sheet] ([message] names the looked-up behaviour). */
        @JvmStatic
        fun setPeekHeight(sheet: View, message: String, peekHeight: Int, animate: Boolean) {
            val behavior = BottomSheetBehavior.from(sheet)
            checkNotNull(behavior) { message }
            behavior.setPeekHeight(peekHeight, animate)
        }

        /** The flag's value; a missing one fails with [message]. */
        @JvmStatic
        fun requireFlag(flag: Boolean?, message: String): Boolean = checkNotNull(flag) { message }
    }
}
