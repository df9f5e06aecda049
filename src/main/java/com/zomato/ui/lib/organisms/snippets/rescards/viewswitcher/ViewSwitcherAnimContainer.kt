package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/**
 * The items a view switcher switches through, starting at [currentItemIndex]. With one item the
 * views show only if [shouldShowViewsWhenOnlyOneViewItem]; [animationPauserSet] names the page
 * events that pause the switching, and [isDisabled] stops it.
 */
class ViewSwitcherAnimContainer<T>(
    val viewItems: List<T?>,
    val shouldShowViewsWhenOnlyOneViewItem: Boolean,
    val animationPauserSet: Set<String>,
    val currentItemIndex: Int? = null,
    val isDisabled: Boolean = false,
)
