/*
 * Gives every item in a RecyclerView the same spacing configuration, built from the navigation
 * sheet's horizontal and vertical spacing values.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class NavigationSpacingProvider(private val sheet: NavigationActionSheet) :
    SpacingItemDecoration.SpacingProvider {
    /**
     * spacingX is passed twice and then spacingY twice; position, view and parent are never read,
     * so every item gets identical spacing.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration = DineUtils.getSpacingConfiguration(
        sheet.spacingX, sheet.spacingX, sheet.spacingY, sheet.spacingY)
}
