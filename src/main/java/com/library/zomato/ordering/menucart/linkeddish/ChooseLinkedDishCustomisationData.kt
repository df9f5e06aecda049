package com.library.zomato.ordering.menucart.linkeddish

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.DisplayPriceEntities
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The customisation sheet's "choose a linked dish" section: one checkable choice per item. From
 * the second item on, the item's images show under it when [shouldShowImages];
 * [visibilityFactor] of them fit the screen's width, each [imageAspectRatio] wide for 1 high. An
 * optional tooltip shows after the first item or under the section. [isTracked] is set once the
 * section's impression was reported.
 */
class ChooseLinkedDishCustomisationData(
    @SerializedName("items") @Expose val items: List<ChooseLinkedDishItemData>? = null,
    @SerializedName("should_show_images") @Expose val shouldShowImages: Boolean? = null,
    @SerializedName("image_aspect_ratio") @Expose val imageAspectRatio: Float? = null,
    @SerializedName("visibility_factor") @Expose val visibilityFactor: Float? = null,
    @SerializedName("tooltip") @Expose val tooltipData: NitroToolTipAlertData? = null,
    var isTracked: Boolean = false,
) : UniversalRvData, Serializable

/** One linked dish: its title, description, price (after an optional struck-off price), dietary tag and images. */
class ChooseLinkedDishItemData(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("price") @Expose val price: String? = null,
    @SerializedName("strike_off_price") @Expose val strikeOffPrice: String? = null,
    @SerializedName("display_price_entities") @Expose val itemDisplayPriceEntities: DisplayPriceEntities? = null,
    @SerializedName("dietary_tag_url") @Expose val resultantDietaryTagUrl: String? = null,
    @SerializedName("media") @Expose val images: List<Media>? = null,
    @SerializedName("is_checked") @Expose var isChecked: Boolean = false,
) : Serializable
