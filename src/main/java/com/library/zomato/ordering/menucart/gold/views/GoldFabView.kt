package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.gold.data.GoldFabData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The menu's gold floating button: its title ([titleView]) tells the gold saving ([savePrice]) of [fabData]; its tap
 * goes to [interactionListener] with [extraData].
 */
class GoldFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var fabData: GoldFabData? = null
    var savePrice: String? = null
    var interactionListener: GoldSnackBarListener? = null
    var extraData: Any? = null
    val titleView: ZTextView? = ZTextView(context).also { addView(it) }

    fun updateVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
