/*
 * Gives per-position snippet styling to the decoration helper by reading the bottom sheet
 * adapter's item at that index. Only items that implement the matching provider interface
 * contribute. Radii come back in pixels, and colors are resolved against the fragment's context.
 * Hooks with no data here return null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.ColorDataUtils
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetRadiusProvider
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

class CrystalSnippetStyleProvider(private val fragment: CrystalBottomSheetFragmentV2) :
    SnippetDecorationHelper.DecorationProvider {

    override fun getDecorationData(i: Int): SnippetDecorationData? = null

    override fun getTopRadius(i: Int): Float? {
        // safeGet takes the index and the adapter's item list, which may be null. An item without
        // SnippetRadiusProvider gives a null radius.
        val radiusProvider = CommonsHelper.safeGet(i, fragment.adapter?.items) as? SnippetRadiusProvider
        // The item's radius is treated as dp and converted to pixels here.
        return radiusProvider?.topRadius?.let { AtomicViewUtils.dpToPx(it).toFloat() }
    }

    override fun isDecorationEnabled(i: Int): Boolean? = null

    /**
     * The alignment string is passed through unchanged, and null means the item has no highlight
     * data.
     */
    override fun getHighlightAlignment(i: Int): String? {
        val highlightProvider = CommonsHelper.safeGet(i, fragment.adapter?.items) as? HighlightDataProvider
        return highlightProvider?.highlightData?.highlightAlignment
    }

    override fun getHighlightColor(i: Int): Int? {
        val highlightProvider = CommonsHelper.safeGet(i, fragment.adapter?.items) as? HighlightDataProvider
        val colorData = highlightProvider?.highlightData?.highlightColor
        val context = fragment.context
        // A color is resolved only when both the color data and the context exist, so a fragment
        // without a context yields null.
        return if (colorData != null && context != null) ColorDataUtils.getColor(context, colorData) else null
    }

    override fun getItemDecorationData(i: Int): ItemDecorationData? = null

    override fun getCornerRadiusData(i: Int): CornerRadiusData? = null

    override fun getDecorationConfig(): SnippetDecorationHelper.DecorationConfig? = null

    override fun getElevation(i: Int): Float? = null

    override fun getBottomRadius(i: Int): Float? {
        val radiusProvider = CommonsHelper.safeGet(i, fragment.adapter?.items) as? SnippetRadiusProvider
        return radiusProvider?.bottomRadius?.let { AtomicViewUtils.dpToPx(it).toFloat() }
    }

    /**
     * Unlike the other hooks this never returns null; it falls back to sushi_white.
     */
    override fun getBgColor(i: Int): Int {
        val bgColorProvider = CommonsHelper.safeGet(i, fragment.adapter?.items) as? BgColorProvider
        val colorData = bgColorProvider?.bgColor
        val context = fragment.context
        // Returns white when there is no provider, no bgColor or no context, and also when
        // ColorDataUtils cannot resolve the color.
        return if (colorData != null && context != null) ColorDataUtils.getColor(context, colorData)
            ?: ResourceUtils.getColor(R.color.sushi_white) else ResourceUtils.getColor(R.color.sushi_white)
    }
}
