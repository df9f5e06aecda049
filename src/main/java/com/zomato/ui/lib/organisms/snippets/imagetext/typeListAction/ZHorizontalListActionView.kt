package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A row of horizontal list actions ([data]); a tap goes to [interaction]. */
class ZHorizontalListActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    }

    var data: ZHorizontalListActionData? = null

    /** The same as [data]. */
    val listActionData: ZHorizontalListActionData?
        get() = data
}
