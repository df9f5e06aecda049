package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The bar drawn under the selected tab of the bottom bar: [moveIndicator] puts it under the tab at a position, with
 * an animation or at once; [tabCount] tabs share the width of its parent.
 */
class BottomNavigationBarIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var tabCount: Int = 1

    var currentPosition: Int = 0
        private set

    fun moveIndicator(position: Int, animate: Boolean) {
        currentPosition = position
        val tabWidth = ((parent as? View)?.width ?: 0) / tabCount.coerceAtLeast(1)
        val x = (tabWidth * position + (tabWidth - width) / 2).toFloat()
        if (animate) animate().translationX(x).start() else translationX = x
    }
}
