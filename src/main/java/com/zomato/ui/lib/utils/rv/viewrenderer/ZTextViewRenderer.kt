/*
 * Binds text rows into ZTextViewHolder. createViewHolder builds a full-width ZTextView with 16 dp
 * padding, and bindView sets or clears its background and then sets its text and margins from the
 * item on every bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder

/** Text rows ([ZTextRvData], e.g. a card's heading) drawn by [ZTextViewHolder]; with a background, a white card top with its corners. */
class ZTextViewRenderer : DataRenderer<ZTextRvData, ZTextViewHolder>(ZTextRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZTextViewHolder {
        val padding = AtomicViewUtils.dpToPx(16)
        return ZTextViewHolder(ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun bindView(item: ZTextRvData, holder: ZTextViewHolder?) {
        val view = holder?.textView ?: return
        val radius = item.cornerRadius ?: 0f
        // The background is set to null when showBackground is false, so a recycled row does not
        // keep the card of its previous item.
        view.background = if (item.showBackground) GradientDrawable().apply {
            setColor(Color.WHITE)
            // Only the first four values, the top-left and top-right corner pairs, take the
            // radius, and the bottom corners stay square; for example, cornerRadius 8 rounds just
            // the top.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        } else null
        AtomicViewUtils.setTextData(view, item.zTextData)
        val side = AtomicViewUtils.dpToPx(16)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.setMargins(side, item.spacingConfiguration?.top ?: 0, side, item.spacingConfiguration?.bottom ?: 0)
    }
}
