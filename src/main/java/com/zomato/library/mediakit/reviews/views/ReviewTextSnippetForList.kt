package com.zomato.library.mediakit.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A review in a list, with its like glyph in [likeTextView]. */
class ReviewTextSnippetForList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var likeTextView: TextView? = TextView(context).also { addView(it) }
}
