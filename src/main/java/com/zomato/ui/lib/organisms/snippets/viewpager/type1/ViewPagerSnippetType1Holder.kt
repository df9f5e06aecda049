package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A list row with a pager of views that turns to the next page by itself (after the last, back to the
 * first without animation), with a dot per page under it.
 */
class ViewPagerSnippetType1Holder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    /** The pages, one view each. */
    class PagesAdapter : PagerAdapter() {
        var pages: List<View> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun getItemPosition(item: Any): Int =
            pages.indexOf(item).takeIf { it >= 0 } ?: PagerAdapter.POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            pages[position].also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    /** A dot per page; the current page's dot is filled. */
    class PageIndicator(context: Context) : LinearLayout(context) {
        private var selected = 0

        fun setPageCount(count: Int) {
            removeAllViews()
            repeat(count) { addView(TextView(context).apply { text = "\u2022" }) }
            select(0)
        }

        fun select(position: Int) {
            selected = position
            for (i in 0 until childCount) getChildAt(i).alpha = if (i == position) 1f else 0.3f
        }

        /** Back to the first page's dot. */
        fun resetIndicator() = select(0)
    }

    val pagerAdapter: PagesAdapter = PagesAdapter()

    val viewPager: ViewPager? = ViewPager(itemView.context).also {
        it.id = View.generateViewId()
        it.adapter = pagerAdapter
        itemView.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    val pagerIndicator: PageIndicator? = PageIndicator(itemView.context).also { itemView.addView(it) }

    /** Set while the pager jumps from the last page back to the first, so that page change is not taken for a swipe. */
    var isWrappingAround: Boolean = false

    init {
        itemView.orientation = LinearLayout.VERTICAL
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerIndicator?.select(position)
                isWrappingAround = false
            }
        })
    }

    fun setPages(pages: List<View>) {
        pagerAdapter.pages = pages
        pagerIndicator?.setPageCount(pages.size)
    }
}
