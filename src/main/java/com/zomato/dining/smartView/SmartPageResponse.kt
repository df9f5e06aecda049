package com.zomato.dining.smartView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.arkit.data.ARModelsData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The smart menu page: the dishes' 3D models, which view comes first, and the page's actions. */
class SmartPageResponse : Serializable {
    @SerializedName("status") @Expose val status: String? = null
    @SerializedName("message") @Expose val message: String? = null
    @SerializedName("models") @Expose val models: List<ARModelsData>? = null
    @SerializedName("is_ar_tab_first") @Expose val isArTabFirst: Boolean? = null
    @SerializedName("ar_config") @Expose val arConfig: ViewConfig? = null
    @SerializedName("three_d_config") @Expose val threeDConfig: ViewConfig? = null
    /** What the page does once it has loaded, e.g. open the 3D view. */
    @SerializedName("default_action") @Expose val defaultAction: ActionItemData? = null
    @SerializedName("share_action") @Expose val shareAction: ActionItemData? = null
    /** The action of the page's button for each model, in the models' order. */
    @SerializedName("action_buttons") @Expose val actionButtons: List<ActionItemData>? = null

    /** How a model view fits a model: the size it is fitted to and the scales a gesture may give it. */
    class ViewConfig(
        @SerializedName("model_size") @Expose val modelSize: Float? = null,
        @SerializedName("min_scale") @Expose val minScale: Float? = null,
        @SerializedName("max_scale") @Expose val maxScale: Float? = null
    ) : Serializable
}
