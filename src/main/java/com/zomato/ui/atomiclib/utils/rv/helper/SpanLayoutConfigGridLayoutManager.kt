package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose items size themselves: an item that is a [SpanLayoutConfigProvider] with n sections takes 1/n of the
 * row, any other item the whole row. The [ItemProvider] gives the item at a position; callers name it
 * itemProvider, spanLayoutConfig, spanLayoutConfigProvider, provider, spanConfig or renderer.
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int = EVEN_SPAN_COUNT,
    orientation: Int = RecyclerView.VERTICAL,
    itemProvider: ItemProvider? = null,
    spanLayoutConfig: ItemProvider? = null,
    spanLayoutConfigProvider: ItemProvider? = null,
    provider: ItemProvider? = null,
    spanConfig: ItemProvider? = null,
    renderer: ItemProvider? = null,
) : GridLayoutManager(context, if (spanCount > 0) spanCount else EVEN_SPAN_COUNT, orientation, false) {

    fun interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    /** Whether the list scrolls vertically itself; off for a list laid out whole inside another scrolling view. */
    var nestedEnabled: Boolean = true

    override fun canScrollVertically(): Boolean = nestedEnabled && super.canScrollVertically()

    private val itemSource: ItemProvider? = itemProvider ?: spanLayoutConfig ?: spanLayoutConfigProvider ?: provider ?: spanConfig ?: renderer

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val sections = (itemSource?.getItemAtPosition(position) as? SpanLayoutConfigProvider)
                    ?.spanLayoutConfig?.layoutSectionCount?.takeIf { it > 0 } ?: return this@SpanLayoutConfigGridLayoutManager.spanCount
                return (this@SpanLayoutConfigGridLayoutManager.spanCount / sections).coerceAtLeast(1)
            }
        }
    }
}

/**
 * Divisible by 1 to 6, so up to six items share a row evenly. Kept outside the class: a companion would be the `this`
 * of a subclass's constructor arguments (CartActionBottomSheet passes its own `this` there).
 */
private const val EVEN_SPAN_COUNT = 60
