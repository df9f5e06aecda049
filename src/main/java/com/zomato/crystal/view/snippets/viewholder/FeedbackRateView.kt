package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem

/** The order page's feedback rating row: the tapped [item] becomes the selected one and the listener is told. */
class FeedbackRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var currentItem: FeedbackRateItem? = null
    var listener: ((FeedbackRateItem) -> Unit)? = null

    fun onFeedbackRateItemClicked(item: FeedbackRateItem) {
        setItem(item)
        listener?.invoke(item)
    }

    fun setItem(item: FeedbackRateItem) {
        currentItem = item
        refresh()
    }

    fun refresh() = invalidate()
}
