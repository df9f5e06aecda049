/*
 * Reacts to observed values for a menu tab fragment, with the integer type fixed at construction
 * deciding how each value is cast and used. Type 0 handles a finished menu load, type 1 inserts a
 * linked dish and requests a scroll to it, type 2 finds the row a scroll action names and scrolls
 * there, types 3 and 4 pass payloads to the fragment, and any other type refreshes one adapter
 * position. Each branch casts the value unchecked, so the observed source must emit the matching
 * type.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.data.action.AutoScrollToSectionData
import com.zomato.ui.lib.data.action.MenuPageScrollActionData

class MenuTabObserver(val fragment: MenuTabFragment, val type: Int) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                return (value as Resource<*>).run {
                    // Only SUCCESS results are handled and other statuses are ignored. Blockers
                    // show only when the list is non-empty, but context is attached on every
                    // success.
                    if (status == Resource.Status.SUCCESS) {
                        val data = this.data as ZMenuInfo?
                        if (!CommonsHelper.isNullOrEmpty(data?.blockerItems)) {
                            fragment.viewModel?.showBlockers(data?.blockerItems)
                        }
                        fragment.context?.let { fragment.viewModel?.onAttachContext(it) }
                    }
                }
            }
            1 -> {
                val addedLinkedDishInfoModel = value as AddedLinkedDishInfoModel
                fragment.viewModel?.let { viewModel ->
                    val menuCartView = viewModel.menuCartView
                    // Pages whose source is search, compared ignoring case, skip linked-dish
                    // insertion entirely.
                    if (!"search".equals(menuCartView.pageSource, ignoreCase = true)) {
                        val helper = menuCartView.menuRepository.linkedDishHelper
                        val offlineSearchHelper = menuCartView.offlineSearchHelper
                        val curatorModel = menuCartView.menuRepository.curatorModel
                        // A linked dish already added for the same item and category is not inserted again
                        val alreadyAdded = helper.addedLinkedDishes.any {
                            it.addedLinkedDishId == addedLinkedDishInfoModel.addedLinkedDishId &&
                                    it.actualItemId == addedLinkedDishInfoModel.actualItemId &&
                                    it.categoryId == addedLinkedDishInfoModel.categoryId
                        }
                        // A value of -1 means nothing was inserted, either because the dish was
                        // already added or because insertLinkedDish gave -1, and then nothing is
                        // recorded and no scroll is sent.
                        var index = -1
                        if (!alreadyAdded) {
                            index = helper.insertLinkedDish(viewModel.dataList, addedLinkedDishInfoModel, offlineSearchHelper, curatorModel)
                            if (index != -1) {
                                // Recorded only after a successful insert, so a failed insert does
                                // not block the same dish on a later event.
                                helper.addedLinkedDishes.add(addedLinkedDishInfoModel)
                            }
                        }
                        // Inserted at the last index, the sublist runs from size to size and the
                        // scroll carries an empty list.
                        if (index != -1
                                && viewModel.dataList.value != null) {
                            // Sends up to two rows after the inserted dish. For example, a dish
                            // inserted at 5 sends rows 6 and 7.
                            viewModel.scrollLiveData.value = CommonEventData(RecommendedItemScrollData(true, index, viewModel.dataList.value!!.let { it.subList(index + 1, minOf(index + 3, it.size)) }, true))
                        }
                    }
                }
            }
            2 -> {
                (value as BusEvent).run {
                    val data = data as? MenuPageScrollActionData
                    data?.let {
                        // Copies the section type and the id, category id and auto-add flag from
                        // the action's section data into the ordering module's own
                        // AutoScrollToSection type; any missing field stays null.
                        val toScrollSnippet = com.library.zomato.ordering.data.AutoScrollToSection(it.autoScrollSectionData?.sectionType, com.library.zomato.ordering.data.AutoScrollToSectionData((it.autoScrollSectionData?.data as? AutoScrollToSectionData)?.id, (it.autoScrollSectionData?.data as? AutoScrollToSectionData)?.categoryId, (it.autoScrollSectionData?.data as? AutoScrollToSectionData)?.autoAddToCart))
                        (toScrollSnippet.data as? com.library.zomato.ordering.data.AutoScrollToSectionData)?.let { scrollData ->
                            fragment.adapter?.items?.run {
                                // Int.MIN_VALUE marks a section that was not found
                                val index = when (toScrollSnippet.sectionType) {
                                    "order_item_card" -> {
                                        // order_item_card sections match an ItemsCardRVData by id.
                                        withIndex().firstOrNull { (it.value as? ItemsCardRVData)?.id == scrollData.id }?.index ?: Int.MIN_VALUE
                                    }
                                    "menu_item" -> {
                                        // menu_item sections match the menu item at each position
                                        // by id, and also by category when the action gives one; a
                                        // null categoryId matches any category.
                                        withIndex().firstOrNull { fragment.getMenuItemDataAt(it.index)?.id == scrollData.id && (scrollData.categoryId == null || fragment.getMenuItemDataAt(it.index)?.categoryId == scrollData.categoryId) }?.index ?: Int.MIN_VALUE
                                    }
                                    else -> {
                                        // For other types, an item that is a MenuHeaderData with a
                                        // non-null id is compared by that id; otherwise its
                                        // IdentifiableData id is used.
                                        withIndex().firstOrNull {
                                            val header = (it.value as? MenuHeaderData)
                                            (header?.id ?: (it.value as? IdentifiableData)?.id) == scrollData.id
                                        }?.index ?: Int.MIN_VALUE
                                    }
                                }
                                // Scrolls only when a row was found; when several rows match, the
                                // first one wins.
                                if (index != Int.MIN_VALUE && index != -1) {
                                    fragment.scrollToPosition(index)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                (value as StepperPayload?)?.run {
                    // Runs only for a non-null payload; a null value is skipped.
                    fragment.notifyPayload(this)
                }
            }
            4 -> {
                (value as MenuItemMaxQuantityAllowedPayload?)?.run {
                    // Same null skip as the stepper case.
                    fragment.notifyPayload(this)
                }
            }
            else -> {
                // The value must be a non-null Int position here; a null or any other type throws
                // on the cast.
                val position = value as Int
                fragment.adapter?.refreshItem(position)
            }
        }
    }
}
