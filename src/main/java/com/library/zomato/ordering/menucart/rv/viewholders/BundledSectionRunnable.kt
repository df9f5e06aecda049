package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * Run once a bundled section's row of cards is laid out: scrolls the row so that the chosen card
 * shows from its start. A row with no chosen card stays where it is.
 */
class BundledSectionRunnable(
    private val viewHolder: BundledSectionViewHolder,
    private val row: LinearLayout,
) : Runnable {
    override fun run() {
        val selected = row.children.firstOrNull { (it as? MenuCustomisationBundledItemView)?.bundledItem?.isSelected == true }
            ?: return
        (row.parent as? HorizontalScrollView)?.smoothScrollTo(selected.left, 0)
    }
}
