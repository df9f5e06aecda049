package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking snippet type 6: its icons and their highlight; actions go to [actionHandler], highlighted-icon taps to [interaction]. */
class CrystalType6Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHighlightIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?)
    }

    var interaction: Interaction? = null

    var snippetData: CrystalSnippetDataType6? = null

    fun setData(data: CrystalSnippetDataType6?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** Runs the actions of the snippet's buttons. */
    interface ActionHandler {
        fun onActionClicked(action: ActionItemData, data: CrystalSnippetDataType6)
        fun handleClickAction(clickAction: ActionItemData?)

        fun onActionClicked(data: CrystalSnippetDataType6) {
            data.clickAction?.let { onActionClicked(it, data) }
        }
    }

    var actionHandler: ActionHandler? = null

    /** The highlight drawn over the highlighted icon. */
    val highlightView: View = View(context).also { addView(it) }
}
