package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingItemDecoration

/** Spaces each item of the restaurant page's list by the spacing the item carries, none when it carries none. */
class ResMenuSpacingProvider(private val activity: ResMenuCartActivity) : SnippetSpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int): SpacingConfiguration? =
        (activity.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
