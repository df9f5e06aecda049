/*
 * Wraps one ViewPager2, which is created and added as a child of this FrameLayout at construction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/** The info rail type 10: its cards in a [viewPager]. */
class InfoRailType10PagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The property is nullable and mutable. Reassigning it does not remove the pager already added
     * as a child.
     */
    var viewPager: ViewPager2? = ViewPager2(context).also { addView(it) }
}
