package androidx.media3.ui

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import io.perfmark.AppHolder

/**
 * Click listener of the crystal snippets' buttons (R8 moved it into this package); [kind] picks the
 * branch and [target] must be the type that branch casts to. Kind 22: the type-1 snippet's right
 * button, which holds only its [ButtonData]: the tap is tracked unless the button opts out.
 */
class CrystalSnippetClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            22 -> {
                val buttonData = target as ButtonData
                if (!buttonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.getTrackingHelper()?.trackClick(buttonData)
                }
            }
        }
    }
}
