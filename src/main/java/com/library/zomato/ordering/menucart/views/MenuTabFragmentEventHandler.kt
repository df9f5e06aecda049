/*
 * Applies one observed value to a menu tab fragment's list, and caseIndex picks the reaction. The
 * possible reactions are: refreshing items once a sheet is dismissed, setting bookmark status on
 * the action items bar, dropping the sticky header cache, removing linked dishes whose dish id has
 * no units left in the cart, showing sticky tab snippet data, marking a rail or card item as added
 * or removed, or updating the quick nav strip. One instance serves one stream and casts the
 * incoming Any? to the type that case expects. Most changes are written into the adapter's
 * existing item objects in place and then signalled with notifyItemChanged, several with a
 * payload, so only the affected row rebinds.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.V2QuickNavStripViewHolder
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference

/**
 * caseIndex 0 to 5 each select a branch, and every other value goes to the quick nav strip branch.
 */
class MenuTabFragmentEventHandler(val fragment: MenuTabFragment, val caseIndex: Int) : LifecycleObserver {
    override fun onChanged(livedata: Any?) {
        when(caseIndex) {
            0 -> {
                // The value is ignored, and the refresh is deferred to whenever
                // runWhenSheetDismissed runs the block.
                fragment.runWhenSheetDismissed {
                    MenuCartUIHelper.refreshItems(
                        fragment.recyclerView,
                        fragment.adapter
                    )
                }
            }
            1 -> {
                // A value that is not a BusEvent throws. Data that is not a Boolean leaves
                // itemAdded null, and that null is then written as the bookmark status.
                val event = livedata as BusEvent
                val itemAdded = event.data as? Boolean

                // Only the first ActionItemsBarData in the list is touched. The position notified is
                // that of the bar in the adapter list.
                fragment.adapter?.let { adapter ->
                    adapter.items?.firstOrNull {
                        it is ActionItemsBarData
                    }?.let { item ->
                        item as? ActionItemsBarData
                    }?.actionItemsData?.let { actionItemsData ->
                        actionItemsData.forEachIndexed { index, actionItemData ->
                            if (actionItemData.clickAction?.actionType == "ACTION_ADD_BOOKMARK") {
                                (actionItemData.clickAction?.actionData as? BookmarkClickActionData)?.status =
                                    (itemAdded as? Boolean)
                                adapter.items?.indexOfFirst { it is ActionItemsBarData }?.let { adapter.notifyItemChanged(it) }
                            }
                        }
                    }
                }
            }
            2 -> {
                // The cache is cleared only on an explicit false; a null initModel or a null flag
                // skips clearing. Afterwards the decoration holds no cached header view or
                // position.
                if (fragment.initModel?.disableStickyDecoration == false) {
                    fragment.stickyDecoration?.let { decoration ->
                        decoration.cachedHeaderView = null
                        decoration.cachedHeaderPosition = null
                    }
                }
            }
            3 -> {
                val info = livedata as AddedLinkedDishInfoModel?
                fragment.viewModelImpl?.let { viewModel ->
                    val addedLinkedDishInfoModel = info!!
                    // Linked dishes are removed only if at least one linked dish was added and the
                    // cart now holds zero of addedLinkedDishId. For example, when the last unit of
                    // that dish leaves the cart the count becomes 0, and its linked dishes are
                    // removed.
                    if (viewModel.menuCartView.menuRepository.linkedDishHelper.addedLinkedDishes.size > 0) {
                        val menuRepository = viewModel.menuCartView.menuRepository
                        if (menuRepository.getTotalItemCountInCart(
                                addedLinkedDishInfoModel.addedLinkedDishId, menuRepository.selectedItems
                            ) == 0
                        ) {
                            val linkedDishHelper = viewModel.menuCartView.menuRepository.linkedDishHelper
                            val items = viewModel.itemsLiveData.value
                            // The helper receives the view model only through a WeakReference.
                            // items may be null if itemsLiveData has no value yet.
                            val viewModelReference = WeakReference(viewModel)
                            val addedLinkedDishId = addedLinkedDishInfoModel.addedLinkedDishId
                            // Every linked dish that was added for the same dish id gets removed
                            linkedDishHelper.addedLinkedDishes.filter {
                                addedLinkedDishId == it.addedLinkedDishId
                            }.forEach { linkedDish ->
                                linkedDishHelper.removeLinkedDish(
                                    items,
                                    viewModelReference,
                                    linkedDish.actualItemId,
                                    linkedDish.categoryId
                                )
                            }
                        }
                    }
                }
            }
            4 -> {
                // The cast throws unless the value is SnippetResponseData and its snippetData is
                // TabSnippetType5Data.
                val data = livedata as SnippetResponseData
                fragment.apply {
                    stickyTabSnippetType5.setData(data.snippetData as TabSnippetType5Data)
                    // The header spacer gets sushi_spacing_base as its top padding, and the search
                    // filter gets searchFilterTopPadding, or 0 when that is null.
                    headerSpacerView?.setPadding(0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, 0)
                    searchFilterView.setPadding(0, fragment.searchFilterTopPadding?:0, 0, 0)
                    val currentStickyHeight = fragment.stickyHeight
                    // The height is captured only while it is unset or 0, and it is read before
                    // the view is hidden. For example, with stickyHeight null and measuredHeight
                    // 120, the value 120 is stored as both stickyHeight and collapsedHeight, and
                    // later events keep 120. If the view measures 0, then 0 is stored and the next
                    // event measures again.
                    if (currentStickyHeight == null || currentStickyHeight == 0) {
                        val measuredHeight = stickyTabSnippetType5.measuredHeight
                        fragment.stickyHeight = measuredHeight
                        fragment.expandCollapseUtil?.collapsedHeight = measuredHeight
                    }
                    stickyTabSnippetType5.visibility = View.GONE
                }
            }
            5 -> {
                // The value is expected as Pair(mode, id): any Number, converted to Int, and a
                // String id or null. A null pair does nothing.
                val updateData = (livedata as Pair<*,*>?)
                updateData?.let {
                    val snappingMode = (it.first as Number).toInt()
                    val id = it.second as String?

                    fragment.adapter?.let { adapter ->
                        adapter.items?.let { dataList ->
                            val position = dataList.indexOfFirst {
                                (it is PreviousOrderRailRVData || (it is ItemsCardRVData && (it.id == id)))
                            }

                            val data = fragment.adapter?.getItem(position) as UniversalRvData?
                            // 2 marks the items as added, 3 as removed
                            when (snappingMode) {
                                2 -> {
                                    (data as? PreviousOrderRailRVData)?.let {
                                        // Each branch notifies only when the flag actually
                                        // changes, and it passes the item as payload. For example,
                                        // mode 2 on an item already true does nothing, while on
                                        // null or false it sets true and notifies. Modes other
                                        // than 2 and 3 change nothing.
                                        if(it.itemsAdded != true) {
                                            it.itemsAdded = true
                                            adapter.notifyItemChanged(position, data)
                                        }
                                    }
                                    (data as? ItemsCardRVData)?.let {
                                        if(it.itemsAdded != true) {
                                            it.itemsAdded = true
                                            adapter.notifyItemChanged(position, data)
                                        }
                                    }
                                }
                                3 -> {
                                    (data as? PreviousOrderRailRVData)?.let {
                                        if(it.itemsAdded != false) {
                                            it.itemsAdded = false
                                            adapter.notifyItemChanged(position, data)
                                        }
                                    }
                                    (data as? ItemsCardRVData)?.let {
                                        if(it.itemsAdded != false) {
                                            it.itemsAdded = false
                                            adapter.notifyItemChanged(position, data)
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }

                    }
                }
            }
            else -> {
                // A null value does nothing.
                val data = livedata as BaseQuickNavStripData?
                data?.let {
                    // Only the first BaseQuickNavStripData in the list is updated. No such item,
                    // or no adapter or item list, gives -1 and nothing changes.
                    val position = fragment.adapter?.items?.indexOfFirst { item ->
                        item is BaseQuickNavStripData
                    } ?: -1

                    if (position != -1) {
                        // For a V2 strip, title, both subtitles, the enabled flag and orderItems
                        // are copied onto the existing item, but only if that item is also V2. The
                        // row is then notified with an UpdatePayload that wraps the new data.
                        if (data is V2QuickNavStripData) {
                            val less = fragment.adapter?.getItem(position) as UniversalRvData?
                            if (less is V2QuickNavStripData) {
                                less?.let { updatedItem ->
                                    updatedItem.title = data.title
                                    updatedItem.subtitle = data.subtitle
                                    updatedItem.subtitle2 = data.subtitle2
                                    updatedItem.isEnabled = data.isEnabled
                                    updatedItem.orderItems = data.orderItems
                                }
                            }
                            fragment.adapter?.notifyItemChanged(position, V2QuickNavStripViewHolder.UpdatePayload(data))
                        } else {
                            // Any other strip type replaces the item at that position through
                            // updateItem.
                            fragment.adapter?.updateItem(position, data)
                        }
                    }
                }
            }
        }
    }
}
