package com.application.zomato.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar behaviour of the restaurant page. The page switches it off while the top snippet is
 * closed (isActive), while the app bar must not scroll (scrollEnabled) and while it must not be
 * dragged by touch (isDragEnabled); it records the direction of the last nested scroll, which the
 * Legends page reads when the top snippet settles.
 */
class ResMenuAppbarLayoutBehaviour @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    var isActive = true
    var scrollEnabled = true
    var isDragEnabled = true
    var enableCustomScroll = false
    var offset = 0

    /** -1 after a nested scroll towards the top of the content, 1 after one away from it. */
    var scrollDirection = 0

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = isActive && scrollEnabled && isDragEnabled
        })
    }

    fun currentTopOffset(): Int = topAndBottomOffset

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = isActive && scrollEnabled &&
        super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (dy != 0) scrollDirection = if (dy > 0) 1 else -1
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }
}
