package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import java.io.Serializable

/** A restaurant card (v2, type 4): the block at its right end, and the story thumbnail it may show. */
class V2RestaurantCardDataType4(
    @SerializedName("right_block")
    @Expose
    val rightBlock: ButtonData? = null,
    @SerializedName("progressive_image")
    @Expose
    val progressiveImageData: ProgressiveImageData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BlockContainerData? = null,
    @SerializedName("trailing_block")
    @Expose
    val trailingBlock: com.zomato.ui.lib.data.ZTrailingBlockData? = null,
) : UniversalRvData, Serializable
