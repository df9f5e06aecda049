package com.zomato.reviewsFeed.feedback.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.reviewsFeed.feedback.data.FeedbackSnippetData

/** A feedback choice; a tap turns it on or off, and an active choice shows selected. */
class FeedbackSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: FeedbackSnippetData = FeedbackSnippetData()

    fun setIsActive(active: Boolean) {
        data.isActive = active
        isSelected = active
    }
}
