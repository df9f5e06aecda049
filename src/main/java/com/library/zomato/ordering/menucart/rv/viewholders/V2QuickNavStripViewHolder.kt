package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The menu's quick-nav strip: a title with two lines under it and a row of the order's dishes, one
 * [QuickNavOrderItemView] each, whose taps go to [listener]. Once the row is laid out its dish cards
 * are brought to one height ([SetupItemsResizeAction]).
 */
class V2QuickNavStripViewHolder(itemView: View, private val listener: QuickNavOrderItemView.QuickNavItemListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val titleView: ZTextView? = itemView.findViewById(R.id.title)
    private val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    private val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    val container: LinearLayout? = itemView.findViewById(R.id.container)
    val itemSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    var maxParentContainer: Int = 0
    var stripData: V2QuickNavStripData? = null

    fun bind(data: V2QuickNavStripData) {
        stripData = data
        AtomicViewUtils.setTextData(titleView, data.title)
        AtomicViewUtils.setTextData(subtitleView, data.subtitle)
        AtomicViewUtils.setTextData(subtitle2View, data.subtitle2)
        container?.removeAllViews()
        data.orderItems.orEmpty().forEach { item ->
            container?.addView(QuickNavOrderItemView(itemView.context, listener = listener).apply { setData(item) })
        }
        maxParentContainer = 0
        data.shouldResize = true
        container?.post { SetupItemsResizeAction(this).invoke() }
    }

    /** The screen's change of the strip, bound in place of the whole row. */
    class UpdatePayload(val data: V2QuickNavStripData)
}
