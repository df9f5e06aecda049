/*
 * A LinearLayout that holds only the tag-tap listener, which stays null until a caller sets it.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** The write-review tags; a tag tap goes to [tagClickListener]. */
class ClickableTagsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var tagClickListener: TagClickListener? = null

    interface TagClickListener {
        /**
         * The listener gets the tag's ReviewTagItemData rather than its view, so it works from the
         * tag's data.
         */
        fun onTagClicked(item: ReviewTagItemData)
    }
}
