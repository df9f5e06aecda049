package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** One section row of a review page: its title; review pages scroll to it. */
class WriteReviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val titleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
    }
}
