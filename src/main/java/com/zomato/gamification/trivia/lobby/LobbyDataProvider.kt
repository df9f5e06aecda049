/*
 * Answers per-position decoration queries for the snippet decoration helper by reading items from
 * the host's adapter. Gradient data, height percentage, corner radius and background colour come
 * from an item only when it implements the matching provider interface. Every other query returns
 * null, and so do these four when there is no adapter or the item lacks that interface.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetItemConfig
import com.zomato.ui.lib.data.GradientColorDataProvider
import com.zomato.ui.lib.data.HeightPercentageProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

class LobbyDataProvider(val provider: LobbyHost) : SnippetDecorationHelper.SnippetDataProvider {
    override fun getItemData(position: Int): GradientColorDataProvider? {
        return (provider.adapter?.getItem(position) as UniversalRvData?) as? GradientColorDataProvider
    }

    override fun getFloatValue(position: Int): Float? = null

    override fun getBooleanValue(position: Int): Boolean? = null

    override fun getStringValue(position: Int): String? = null

    override fun getIntegerValue(position: Int): Int? = null

    override fun getItemTypeData(position: Int): SnippetItemConfig? = null

    override fun getHeightPercentage(position: Int): Float? {
        val d = (provider.adapter?.getItem(position) as UniversalRvData?) as? HeightPercentageProvider
        return d?.heightPercentage
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getCornerRadius(position: Int): Float? {
        val d = getItemData(position)
        // Reuses getItemData, so the radius is null unless the item supplies gradient colour data
        // carrying one.
        return d?.gradientColorData?.cornerRadius
    }

    override fun getEmptyData(): SnippetDecorationHelper.DecorationConfig? = null

    override fun getBackgroundColor(position: Int): Int? {
        val d = provider.adapter?.getItem(position) as UniversalRvData?
        val bgColor = (d as? BackgroundColorProvider)?.bgColor
        val ctx = provider.context
        bgColor?.let {
            if (ctx != null) {
                // The colour data is resolved against the host context into a colour int; with no
                // context, null is returned even when the item has a colour.
                return ctx.resolveColor(it)
            }
        }
        return null
    }

}
