package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A page of a stack that expands over the others; only one page is expanded at a time
 * ([activePage]).
 */
class ExpandablePageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Re-lays the page out for its current state. */
    inner class ExpandHelper {
        fun refresh() {
            scaleX = 1f
            scaleY = 1f
            requestLayout()
        }
    }

    val expandHelper = ExpandHelper()

    var isExpanded = false
        private set

    companion object {
        @JvmStatic
        var activePage: ExpandablePageLayout? = null
            private set

        @JvmStatic
        fun setPageExpanded(page: ExpandablePageLayout, expanded: Boolean) {
            page.isExpanded = expanded
            if (expanded) {
                activePage = page
            } else if (activePage === page) {
                activePage = null
            }
            page.expandHelper.refresh()
        }
    }
}
