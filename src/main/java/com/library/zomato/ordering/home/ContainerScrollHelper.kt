package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** Helpers for the home tab pages and their lists. */
object ContainerScrollHelper {

    /** The rail data of a bounce back: the pending bounce back's own, when it is a rail, else [data]. */
    @JvmStatic
    fun getBounceBackRailData(bounceBackData: ActionItemData?, data: AddBounceBackSnippetActionData): AddBounceBackSnippetActionData? =
        bounceBackData?.actionData as? AddBounceBackSnippetActionData ?: data

    /** The position in [items] of the row with [id]: -1 when none has it, null without a list. */
    @JvmStatic
    fun getSnippetPosition(id: String, items: List<UniversalRvData>?): Int? =
        items?.indexOfFirst { (it as? Identifiable)?.id == id }

    /** Notes [id] as a row of the rail after [anchorId]. */
    @JvmStatic
    fun addToBounceBackRail(anchorId: String?, id: String?, railMap: HashMap<String?, ArrayList<String?>>?) {
        railMap?.getOrPut(anchorId) { ArrayList() }?.add(id)
    }

    /**
     * A tab page is seen when its fragment is visible and, with the bottom bar's tabs on, its tab
     * is the selected one; without tabs (or without a host to ask) the visible page is the only one.
     */
    fun isTabVisible(isVisible: Boolean, isTabsEnabled: Boolean?, isSelectedTab: Boolean): Boolean =
        isVisible && (isTabsEnabled != true || isSelectedTab)

    /** Sets the dish quantities (by item id) of [data]: no row of the home lists keeps them, so nothing changes. */
    fun updateItemQuantities(data: UniversalRvData?, quantities: Map<String, Int>) {}

    /**
     * Removes a tab from the tab rail in [adapter]'s list that holds it, or puts the action's
     * updated tab in its place; the rail's row is redrawn. Nothing happens without an action or
     * when no rail holds the tab.
     */
    fun updateList(adapter: UniversalAdapter?, data: RemoveOrUpdateTabSnippetItemActionData?) {
        if (adapter == null || data?.tabId == null) return
        val index = adapter.items.indexOfFirst { row ->
            row is BaseTabSnippet && row.items?.any { it.id == data.tabId } == true
        }
        if (index < 0) return
        val rail = adapter.items[index] as BaseTabSnippet
        rail.items = rail.items?.mapNotNull { item ->
            if (item.id == data.tabId) data.updateData else item
        }
        adapter.notifyItemChanged(index)
    }

    /**
     * Adds the action's snippets to its tab of the tab rail in [adapter]'s list: after the snippet
     * [AddOrUpdateTabSnippetItemActionData.anchorSnippetID] (at the front without one), or in place of the tab's
     * snippets when asked. A selected tab's rows below the rail change with it. Nothing happens without an action,
     * its snippets or a rail holding its tab.
     */
    fun addOrUpdateTabSnippet(adapter: UniversalAdapter?, data: AddOrUpdateTabSnippetItemActionData?) {
        if (adapter == null || data?.addData == null) return
        val railIndex = adapter.items.indexOfFirst { row -> row is BaseTabSnippet && row.items?.any { it.id == data.tabId } == true }
        if (railIndex < 0) return
        val tab = (adapter.items[railIndex] as BaseTabSnippet).items?.first { it.id == data.tabId } ?: return
        val newRows = SearchResultCurator.curateSnippets(listOf(data.addData))
        val oldRows = tab.curatedChildRvItems.orEmpty().toList()
        val rows = if (data.removeExistingSnippets == true) ArrayList() else ArrayList(oldRows)
        val at = data.anchorSnippetID?.let { anchor -> rows.indexOfFirst { (it as? Identifiable)?.id == anchor } + 1 } ?: 0
        rows.addAll(at, newRows)
        tab.curatedChildRvItems = rows
        if (tab.isSelected == true) {
            adapter.items.removeAll(oldRows.toSet())
            adapter.items.addAll(minOf(railIndex + 1, adapter.items.size), rows)
            adapter.notifyDataSetChanged()
        }
    }
}
