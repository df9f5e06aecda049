/*
 * Derives per-row corner radii and background colour for the address form from the adapter item at
 * that position. Radii come from items implementing RoundedCornerData and colour from items
 * implementing BgColorProvider, so an item may supply one without the other. Every other hook
 * returns null.
 */
package com.zomato.library.locations.address.activity

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedCornerData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfig
import com.zomato.ui.lib.data.BackgroundData
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundDecorationHelper

// Supplies per-item corner radii and background colour from the form adapter's items
class AddressFormCornerProvider(val activity: AddressFormActivity): BackgroundDecorationHelper.Provider {
    override fun getSpacingConfig(pos: Int): SpacingConfig? = null

    /**
     * Radii are passed through as stored, with no dp conversion, unlike the border provider.
     */
    override fun getTopRadius(pos: Int): Float? {
        return (ListUtils2.getSafely(pos, activity.adapter?.items) as? RoundedCornerData)?.topRadius
    }

    override fun getCornerRadiusData(pos: Int): CornerRadiusData? = null

    override fun getBottomRadius(pos: Int): Float? {
        return (ListUtils2.getSafely(pos, activity.adapter?.items) as? RoundedCornerData)?.bottomRadius
    }

    /**
     * Resolves the item's colour data against the activity; an item without bgColor, or outside
     * the list, gives null.
     */
    override fun getBgColor(pos: Int): Int? {
        return (ListUtils2.getSafely(pos, activity.adapter?.items) as? BgColorProvider)?.bgColor?.let {
            AtomicViewUtils.getColorFromData(activity, it)
        }
    }

    /**
     * No background data, drawable, hex colour, elevation or enable flag is supplied per row.
     */
    override fun getBackgroundData(pos: Int): BackgroundData? = null

    override fun isBackgroundEnabled(pos: Int): Boolean? = null

    override fun getBgColorHex(pos: Int): String? = null

    override fun getBgDrawableRes(pos: Int): Int? = null

    override fun getConfig(): BackgroundDecorationHelper.Config? = null

    override fun getElevation(pos: Int): Float? = null
}
