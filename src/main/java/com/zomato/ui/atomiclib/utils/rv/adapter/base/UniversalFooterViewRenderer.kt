/*
 * Supplies the footer row for a list that loads more pages. The renderer is registered under the
 * FooterData class. Its createViewHolder builds a full-width frame with a ProgressBar centred in
 * it.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The footer row at the end of a list that loads more: a progress spinner. */
class UniversalFooterViewRenderer : DataRenderer<UniversalFooterViewRenderer.FooterData, RecyclerView.ViewHolder>(FooterData::class.java) {

    /**
     * Has no fields, because only its class matters: it is the key passed to the base renderer.
     */
    class FooterData : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val frame = FrameLayout(parent.context).apply {
            // These are RecyclerView.LayoutParams because the frame is the list's direct child,
            // and its height follows the spinner.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return object : RecyclerView.ViewHolder(frame) {}
    }
}
