/*
 * Wraps text and button item data into renderer data objects and appends them to a list the caller
 * owns. The optional ColorData goes into each renderer's trackingData slot. In addTextViewItem it
 * arrives as actionItemData but is passed on as trackingData.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class SnippetsItemCreationHelper {

    companion object factory {

        /**
         * Appends to the end of rendererDataList, so the order of calls sets the order of items in
         * the list.
         */
        fun addTextViewItem(
            zTextViewItemData: ZTextViewItemData,
            rendererDataList: ArrayList<Any>,
            actionItemData: ColorData? = null
        ) {
            rendererDataList.add(createTextViewRendererData(zTextViewItemData, actionItemData))
        }

        fun createTextViewRendererData(zTextViewItemData: ZTextViewItemData, trackingData: ColorData?): ZTextViewItemRendererData =
            ZTextViewItemRendererData(zTextViewItemData, trackingData = trackingData)

        /**
         * trackingData defaults to null, which is passed straight to ZButtonItemRendererData.
         */
        fun addButtonItem(
            zButtonItemData: ZButtonItemData,
            rendererDataList: ArrayList<Any>,
            trackingData: ColorData? = null
        ) {
            rendererDataList.add(ZButtonItemRendererData(zButtonItemData, trackingData))
        }
    }
}
