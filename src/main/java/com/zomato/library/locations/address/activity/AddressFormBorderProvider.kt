/*
 * Derives border styling for each row of the address form from the adapter item at that position,
 * but only when the item implements BorderProvider. A missing adapter, an out-of-range position or
 * an item of another type gives null, or transparent for the colour. The solid colour is the first
 * entry in the border's colour list, and a gradient is returned only when that list has two or
 * more entries. Width and radius are converted from dp to pixels. Spacing, path effect and global
 * config are never supplied.
 */
package com.zomato.library.locations.address.activity

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfig
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecorationHelper

// Supplies per-item border width, radius, config and colours from the form adapter's items
class AddressFormBorderProvider(val activity: AddressFormActivity): BorderDecorationHelper.Provider {
    override fun getSpacingConfig(pos: Int): SpacingConfig? = null

    /**
     * For colours [A, B], the border colour is A; if A cannot be resolved or the list is empty,
     * transparent is used.
     */
    override fun getBorderColor(pos: Int): Int {
        val color = (ListUtils2.getSafely(pos, activity.adapter?.items) as? BorderProvider)?.border?.colors?.let {
            ListUtils2.getSafely(0, it) as ColorData?
        }
        return AtomicViewUtils.getNullableColor(activity,color) ?: ResourceUtils.getColor(R.color.color_transparent)
    }

    override fun getBorderWidth(pos: Int): Float? {
        // The width is stored in dp and returned as a pixel float; no border or no width gives
        // null.
        return (ListUtils2.getSafely(pos, activity.adapter?.items) as? BorderProvider)?.border?.width?.let { AtomicViewUtils.dpToPx(it).toFloat() }
    }

    override fun getBorderGradientColors(pos: Int): List<Int>? {
        val colors = (ListUtils2.getSafely(pos, activity.adapter?.items) as? BorderProvider)?.border?.colors
        // A single-entry or empty list gives a null gradient, so only the solid colour from
        // getBorderColor describes that row.
        val color = if ((colors?.size ?: 0) > 1) colors else null
        // Entries that resolve to no colour are dropped, so the gradient can end up shorter than
        // the list.
        return color?.mapNotNull {
            AtomicViewUtils.getNullableColor(activity, it)
        }?.toList()
    }

    override fun getPathEffect(pos: Int): PathEffect? = null

    override fun getConfig(): BorderDecorationHelper.Config? = null

    override fun getBorderRadius(pos: Int): Float? {
        // Same dp-to-pixel conversion as the width; a missing radius gives null.
        return (ListUtils2.getSafely(pos, activity.adapter?.items) as? BorderProvider)?.border?.radius?.let { AtomicViewUtils.dpToPx(it).toFloat() }
    }

    override fun getBorderConfig(pos: Int): Border.Config? {
        return (ListUtils2.getSafely(pos, activity.adapter?.items) as? BorderProvider)?.border?.config
    }
}
