package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.core.view.get
import com.zomato.ui.lib.utils.UiViewUtils
import kotlin.math.max

// When the strip asks for a resize, gives every quick nav item's container the size
// accumulated from the largest card container and the item spacing
internal class SetupItemsResizeAction(val section: V2QuickNavSectionVH) : () -> Unit{
    /**
     * Does nothing when stripData is null or shouldResize is false.
     */
    override fun invoke() {
        section.stripData?.let {
            if (!it.shouldResize) return
            it.shouldResize = false
            // Two passes: the height is collected over every child first, so all items get the
            // same final value. Non-quick-nav children are skipped.
            for (counter in 0 until (section.container?.childCount ?: 0)) {
                val childView = section.container?.get(counter)
                if (childView is QuickNavOrderItemView) {
                    // Spacing is added on every matching child. For example, heights 100 and 80
                    // with spacing 8, starting from 0, give 108 and then 116.
                    section.maxParentContainer = max(childView.getCardParentContainer(), section.maxParentContainer) + section.itemSpacing
                }
            }
            for (counter in 0 until (section.container?.childCount ?: 0)) {
                val childView = section.container?.get(counter)
                if (childView is QuickNavOrderItemView) {
                    childView.parentContainer?.let {
                        UiViewUtils.setHeight(it, section.maxParentContainer)
                    }
                }
            }
        }
    }
}
