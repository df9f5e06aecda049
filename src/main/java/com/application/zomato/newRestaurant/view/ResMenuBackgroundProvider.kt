package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundItemDecoration

/** The colour drawn behind each item of the restaurant page's list: the item's own bgColor, none without one. */
class ResMenuBackgroundProvider(private val activity: ResMenuCartActivity) : SnippetBackgroundItemDecoration.BackgroundProvider {
    override fun getBackgroundColor(position: Int): Int? {
        val color = (activity.adapter?.getItem(position) as? BackgroundColorProvider)?.bgColor ?: return null
        return AtomicViewUtils.getColorFromData(activity, color)
    }
}
