package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart strip that tells of an offer still to be had: a title on a coloured box, and (unless the
 * cart holds several restaurants, [isMultiFlow]) the dish the offer is on with its prices.
 */
class CartOfferAvailableStripData(
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("bg_color") @Expose val containerBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("dietary_tag_image_url") @Expose val resultantDietaryTagImageUrl: String? = null,
    @SerializedName("dish_name") @Expose val dishName: String? = null,
    @SerializedName("dish_final_price") @Expose val dishFinalPrice: String? = null,
    @SerializedName("dish_original_price") @Expose val dishOriginalPrice: Double? = null,
    @SerializedName("currency") @Expose val currency: String? = null,
    @SerializedName("is_multi_flow") @Expose val isMultiFlow: Boolean? = null,
    @SerializedName("click_action") @Expose private val actionData: ActionItemData? = null
) : UniversalRvData, Serializable {

    fun getActionData(): ActionItemData? = actionData

    /** The same id as [resId], for callers that ask through a getter call. */
    @JvmName("resIdOfStrip")
    fun getResId(): Int? = resId
}
