package com.application.zomato.newRestaurant.view

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.commons.helpers.ResourceUtils

/**
 * Makes the two text views of the toolbar's subtitle switcher: one line each, ellipsized at the
 * end, grey, start-aligned and centred vertically.
 */
class SubtitleSwitcherFactory(private val switcher: TextSwitcher, private val type: Int) : ViewSwitcher.ViewFactory {
    override fun makeView(): View = ZTextView(switcher.context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setTextColor(ResourceUtils.getColor(R.color.sushi_grey_700))
    }
}
