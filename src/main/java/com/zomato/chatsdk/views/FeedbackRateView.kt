package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData

/** The chat's feedback rating: one image child per item in [items], one of them selected. */
class FeedbackRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var isSelectable: Boolean = true
    var items: List<FeedbackRatingViewData>? = null
    var listener: Listener? = null

    interface Listener {
        fun onFeedbackRateClicked(data: FeedbackRatingViewData)
    }
}
