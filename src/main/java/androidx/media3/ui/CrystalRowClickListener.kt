package androidx.media3.ui

import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import io.perfmark.AppHolder

/**
 * Click listener of the crystal type-1 snippet's row (R8 moved it into this package); [kind] picks
 * the branch and [target] must be the type that branch casts to. Kind 27: the row holds only its
 * [CrystalSnippetDataType1]: the tap is tracked unless the snippet opts out.
 */
class CrystalRowClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            27 -> {
                val data = target as CrystalSnippetDataType1
                if (!data.disableClickTracking()) {
                    AppHolder.atomicProvider?.getTrackingHelper()?.trackClick(data)
                }
            }
        }
    }
}
