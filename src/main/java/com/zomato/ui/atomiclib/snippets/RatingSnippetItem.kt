package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A row of ratings: a RatingData is drawn as stars (RatingStarView), a TagData as its tag text
 * on the tag colour. Each set call replaces what the row showed before.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setRatingSnippetItem(item: RatingSnippetItemData?) {
        setRatingItems(null, item?.let { listOf(it) })
    }

    /** Hidden when there is no item or the item carries no rating. */
    fun setRatingSnippetItemWithVisibility(item: RatingSnippetItemData?) {
        setRatingSnippetItem(item)
        visibility = if (childCount > 0) View.VISIBLE else View.GONE
    }

    fun setRatingSnippetData(spacing: Int?, items: List<RatingSnippetItemData>?) = setRatingItems(spacing, items)

    fun setData(spacing: Int?, items: List<RatingSnippetItemData>?) = setRatingItems(spacing, items)

    /** Shows [items]; a star rating that names no size gets [dimenType] (one of RATING_DIMEN_TYPES). */
    fun setRatingData(dimenType: String, items: List<RatingSnippetItemData>?) {
        items?.forEach { item -> (item.ratingData as? RatingData)?.let { if (it.tagSize == null) it.tagSize = dimenType } }
        setRatingItems(null, items)
    }

    /** [spacing] in pixels goes between two ratings. */
    fun setRatingItems(spacing: Int?, items: List<RatingSnippetItemData>?) {
        removeAllViews()
        items?.forEach { item ->
            val child = when (val rating = item.ratingData) {
                is RatingData -> RatingStarView(context).apply { setRatingData(rating) }
                is TagData -> TextView(context).apply {
                    setTextData(rating.tagText)
                    AtomicViewUtils.getColorFromData(context, rating.tagColorData)?.let { setBackgroundColor(it) }
                }
                else -> return@forEach
            }
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            if (childCount > 0) params.marginStart = spacing ?: 0
            addView(child, params)
        }
    }
}
