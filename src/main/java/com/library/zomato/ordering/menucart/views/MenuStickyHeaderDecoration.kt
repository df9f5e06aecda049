package com.library.zomato.ordering.menucart.views

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Keeps the header of the section in view pinned over the top of the menu list. The header's view is built once
 * per section and kept in [cachedHeaderView] for [cachedHeaderPosition]; clearing both rebuilds it.
 */
class MenuStickyHeaderDecoration(private val adapter: UniversalAdapter) : RecyclerView.ItemDecoration() {
    var cachedHeaderView: View? = null
    var cachedHeaderPosition: Int? = null

    /** [cachedHeaderPosition] and [cachedHeaderView] under the names the menu tab's observer clears them by. */
    var cachedItem: Int?
        get() = cachedHeaderPosition
        set(value) {
            cachedHeaderPosition = value
        }
    var cachedView: View?
        get() = cachedHeaderView
        set(value) {
            cachedHeaderView = value
        }

    /** Draws over [recyclerView], attached anew (a cleared header is built again). */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        recyclerView ?: return
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    private fun isHeader(position: Int): Boolean = adapter.getItem(position).let { it is MenuCategoryHeaderData || it is MenuHeaderData }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (first == RecyclerView.NO_POSITION) return
        val headerPosition = (first downTo 0).firstOrNull { isHeader(it) } ?: return
        val header = cachedHeaderView?.takeIf { cachedHeaderPosition == headerPosition } ?: buildHeader(parent, headerPosition)
        c.save()
        header.draw(c)
        c.restore()
    }

    private fun buildHeader(parent: RecyclerView, position: Int): View {
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val header = holder.itemView
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        cachedHeaderView = header
        cachedHeaderPosition = position
        return header
    }
}
