package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** One tag question of the write-review page: its tag [type] and the tags the user picked for it. */
class WriteReviewTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var type: String = ""

    val selectedTags = ArrayList<ReviewTagItemData>()
}
