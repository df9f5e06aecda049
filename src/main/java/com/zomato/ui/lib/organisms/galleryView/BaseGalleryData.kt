/*
 * Holds the items, layout data and indicator margins for a gallery row in a recycler list,
 * together with mutable view state stored on the same object. It implements several list
 * interfaces, so one instance can supply height, item count per screen, layout config, visibility,
 * lifecycle and drag callbacks.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigDataProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightHolder
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenHolder
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayloadListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoContainerData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

data class BaseGalleryData(
    val data: List<BaseGalleryItemData>? = null,
    val layoutData: LayoutData? = null,
    val indicatorLayoutConfig: MarginConfigData? = null,
    var shouldAutoPlay: Boolean = true,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : UniversalRvData, CompletelyVisibleScrollListener, LayoutConfigDataProvider, VideoContainerData,
    LifecycleStateListenerData, HeightHolder, ItemsPerScreenHolder, RvDraggingPayloadListenerData {
    /**
     * Body properties are not part of equals, hashCode, toString or copy, so a copy starts again
     * at height 0, a null id and a new helper object.
     */
    override var height: Int = 0

    override var id: String? = null

    override var noOfItemsPerScreen: Float? = null

    /**
     * Holds the stacked-layout state as a separate mutable object.
     */
    var layoutTypeStackedHelperData: BaseGalleryLayoutTypeStackedHelperData =
        BaseGalleryLayoutTypeStackedHelperData()

    var lastSelectedIndex: Int? = null

    /**
     * This is a separate field from layoutTypeStackedHelperData.currentPosition.
     */
    var currentPosition: Int = 0
}
