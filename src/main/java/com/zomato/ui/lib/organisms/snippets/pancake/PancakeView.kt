/*
 * Draws a row of small coloured discs, each overlapping the one before it, followed by a title.
 * Each setData call rebuilds the discs from scratch, and the whole view is hidden when there are
 * no discs and no visible title.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A row of overlapping coloured discs (the first [ZPancakeData.maxLimit] items) followed by a
 * title. Without data, or with neither discs nor title, the view is hidden.
 */
class PancakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val discs = LinearLayout(context)
    private val title = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(discs)
        addView(title)
    }

    fun setData(data: ZPancakeData?) {
        discs.removeAllViews()
        // maxLimit caps the count only when set: 5 items with maxLimit 3 give 3 discs; a null
        // limit keeps all, null items give none.
        val items = data?.items.orEmpty().let { all -> data?.maxLimit?.let { all.take(it) } ?: all }
        val size = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        items.forEachIndexed { index, item ->
            val disc = View(context)
            disc.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // A disc with no colour falls back to grey.
                setColor(item.colorData?.getColor(context) ?: ContextCompat.getColor(context, R.color.sushi_grey_300))
                setStroke(AtomicViewUtils.dpToPx(1), ContextCompat.getColor(context, R.color.sushi_white))
            }
            // Every disc after the first moves back by a third of its size: with size 24 px it
            // overlaps by 8 px.
            discs.addView(disc, LayoutParams(size, size).apply { if (index > 0) marginStart = -size / 3 })
        }
        AtomicViewUtils.setTextData(title, data?.titleData)
        // The gap before the title appears only when discs are shown.
        title.setPadding(if (items.isEmpty()) 0 else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), 0, 0, 0)
        visibility = if (items.isEmpty() && title.visibility != View.VISIBLE) View.GONE else View.VISIBLE
    }
}
