package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The story behind a thumbnail ([id]), what a tap on it opens, and how far the thumbnail shows it has got ([loadingState]). */
class ProgressiveImageData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
) : Serializable {
    @Transient
    var loadingState: ProgressiveImageView.Status? = null
}
