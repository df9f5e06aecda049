package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RatingBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The rating snippet type 1: a title over a star bar; a tap on its bottom button sends the chosen rating to [listener]. */
class RatingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onBottomButtonClicked(rating: Float?, id: String?, clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: RatingSnippetDataType1? = null
        private set

    /** The bound data (the same as [snippetData]). */
    val currentData: RatingSnippetDataType1?
        get() = snippetData

    val titleTextView: ZTextView? = ZTextView(context).also { addView(it) }

    /** The stars the user rates with. */
    val ratingBar: RatingBar? = RatingBar(context).also {
        it.numStars = 5
        it.stepSize = 1f
        addView(it)
    }

    init {
        orientation = VERTICAL
    }

    fun setData(data: RatingSnippetDataType1?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
        titleTextView?.let { AtomicViewUtils.setTextData(it, data?.zTitle1Data) }
    }
}
