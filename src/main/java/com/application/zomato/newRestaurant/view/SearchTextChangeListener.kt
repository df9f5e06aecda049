package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * Typing in the toolbar search bar: the text is kept on the page and, once there is some, the
 * menu search opens from the toolbar.
 */
class SearchTextChangeListener(private val activity: ResMenuCartActivity) : VSearchBar.TextChangeListener {
    override fun onTextChanged(text: String) {
        activity.pendingText = text
        if (text.isNotBlank()) {
            activity.performSearch("toolbar")
        }
    }
}
