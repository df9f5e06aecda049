/*
 * Sends a payload change to every adapter item the predicate accepts. Children of a horizontal
 * list are tested one by one and reported at the list's own position, with the child index wrapped
 * in an ObjectPayload. As a result, one list can receive several notifications.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

fun UniversalAdapter.notifyItemsWithPayload(payload: Any, shouldUpdateItem: (item: UniversalRvData, payload: Any) -> Boolean) {
    items.forEachIndexed { index, item ->
        if (item is HorizontalListData) {
            item.horizontalListItems?.forEachIndexed { i, it ->
                if (shouldUpdateItem(it, payload)) {
                    notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ObjectPayload(i, payload))
                }
            }
        } else {
            if (shouldUpdateItem(item, payload)) {
                notifyItemChanged(index, payload)
            }
        }
    }
}
