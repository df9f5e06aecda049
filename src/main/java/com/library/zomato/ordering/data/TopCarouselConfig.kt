package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * How the restaurant page's top media carousel looks and moves: its [aspectRatio], the logo drawn over it, auto
 * scrolling ([shouldAutoScroll], [autoScrollDuration] in ms per page), how far the header starts opened
 * ([expandedState] "PARTIAL" / "COLLAPSED") and the action run when it loads.
 */
data class TopCarouselConfig(
    @SerializedName("aspect_ratio") @Expose val aspectRatio: Float? = null,
    @SerializedName("auto_scroll_duration") @Expose val autoScrollDuration: Long? = null,
    @SerializedName("should_auto_scroll") @Expose val shouldAutoScroll: Boolean? = null,
    @SerializedName("expanded_state") @Expose val expandedState: String? = null,
    @SerializedName("load_action") @Expose val loadAction: ActionItemData? = null,
    @SerializedName("logo_image") @Expose val logoImageData: ImageData? = null,
    @SerializedName("paging_config") @Expose val pagingConfig: Map<String, Any?>? = null,
) : Serializable
