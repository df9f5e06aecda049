// Stand-in for Compose UI's accessibility delegate (Compose is not on the class path): only the step that
// takes the system's view translations in, under its R8-renamed names. It keeps each virtual view's
// translated text by id. Called members only.
package androidx.compose.ui.platform

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse

class AndroidComposeViewAccessibilityDelegateCompat {

    /** Translated text by virtual view id. */
    val translatedTexts = HashMap<Long, CharSequence>()

    object k_2 {
        @JvmStatic
        fun a(delegate: AndroidComposeViewAccessibilityDelegateCompat, responses: LongSparseArray<ViewTranslationResponse>) {
            for (i in 0 until responses.size()) {
                val text = responses.valueAt(i)?.getValue("android:text")?.text ?: continue
                delegate.translatedTexts[responses.keyAt(i)] = text
            }
        }
    }
}
