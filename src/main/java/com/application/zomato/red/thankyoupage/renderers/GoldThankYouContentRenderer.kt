package com.application.zomato.red.thankyoupage.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Draws the thank-you page's content row; taps on its buttons go to [listener]. */
class GoldThankYouContentRenderer(private val listener: GoldThankYouViewHolder.Listener?) :
    DataRenderer<GoldThankYouContentRenderer.Data, GoldThankYouViewHolder>(Data::class.java) {

    /** The row: the page's model. */
    class Data(val goldThankYouModel: GoldThankYouModel) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): GoldThankYouViewHolder =
        GoldThankYouViewHolder(LinearLayout(parent.context)).also { it.listener = listener }
}
