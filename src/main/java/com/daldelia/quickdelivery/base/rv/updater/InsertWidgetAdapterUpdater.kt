/*
 * Inserts the widgets carried by an insert-widget action into a UniversalAdapter, just after the
 * grid row that holds a given product card. updateAdapter reads the action data and finds the card
 * whose parent product id equals widgetId. It derives an insert index from that card's span
 * settings and clamps the index to the item count. It then inserts each converted widget at
 * consecutive indexes. When at least one widget goes in, the optional callback receives the index
 * of the last one.
 */
package com.daldelia.quickdelivery.base.rv.updater

import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.ui.TrackingWidgetItems
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

class InsertWidgetAdapterUpdater(
    val actionItem: ActionItemData?,
    val positionCallback: InsertPositionCallback? = null,
) : AdapterUpdater {
    /**
     * Does nothing when actionItem is null or its type is not insert_widget. If no matching
     * product card is found, the position is -1 and nothing is inserted.
     */
    override fun updateAdapter(adapter: UniversalAdapter) {
        actionItem
            ?.takeIf {
                it.actionType == "insert_widget"
            }?.let { actionItem ->
                val actionData = actionItem.actionData as? QdInsertWidgetActionData
                val productId = actionData?.widgetId
                val visibleItems = adapter.items
                // Position right after the end of the grid row that holds the matching product card
                val productPosition =
                    visibleItems
                        .firstOrNull {
                            (it as? BaseProductCardData)?.parentProduct?.productId == productId
                        }.let {
                            // firstOrNull returns an untyped item, so this cast restores the card
                            // type. A match that is not a product card becomes null here, which
                            // ends at -1.
                            it as? BaseProductCardData
                        }?.let {
                            val spanCount =
                                it
                                    .spanLayoutConfig
                                    ?.layoutSectionCount ?: 1
                            // Example: a card at index 5 with layoutSectionCount 2, spanIndex 1
                            // and spanSize 1 gives 5 + 2 - 1 = 6. With spanIndex 0 it gives 7.
                            // Without gridLayoutParams the value subtracted is 1.
                            visibleItems.indexOf(it) +
                                spanCount - (
                                    it
                                        .gridLayoutParams
                                        ?.let { params -> params.spanIndex / params.spanSize } ?: 1
                                )
                        } ?: -1

                val finalPosition =
                    productPosition
                        .takeIf {
                            // An index past the end is pulled back to getItemCount(). A value of
                            // -1 passes this check unchanged.
                            it <= adapter.getItemCount()
                        } ?: adapter.getItemCount()
                val widgetWithTrackingMeta =
                    actionData
                        ?.objects
                        ?.let {
                            // When actionData or its objects are null, this stays null, so no
                            // widget is inserted and the callback is not called.
                            TrackingWidgetItems.convertWidgetModels(it)
                        }
                var insertPosition = finalPosition
                widgetWithTrackingMeta?.forEach { model ->
                    if (insertPosition >= 0) {
                        val data = visibleItems.getOrNull(insertPosition)
                        // The insert method depends on the item currently at the target index. An
                        // index with no item, such as one at the end of the list, goes to addItem.
                        if (data is HorizontalRvData || data is ImageTextSnippetDataTypeHeader) {
                            adapter.insertItem(
                                insertPosition,
                                model,
                            )
                        } else {
                            adapter.addItem(
                                insertPosition,
                                model,
                            )
                        }
                        // Advancing the index keeps the widgets in their list order, each placed
                        // after the previous one.
                        insertPosition++
                    }
                }

                widgetWithTrackingMeta
                    ?.takeIf {
                        it.isNotEmpty() && finalPosition >= 0
                    }?.also {
                        // This is the index of the last widget placed. It is reported only when
                        // the converted list is non-empty and a valid position was found.
                        positionCallback?.onPositionResolved(
                            insertPosition - 1,
                        )
                    }
            }
    }

    interface InsertPositionCallback {
        fun onPositionResolved(position: Int)
    }
}
