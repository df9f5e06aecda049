package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The gold element of the menu in one state: what its snack bar shows ([stateData]), a message that
 * replaces the snack bar's title, and whether the snack bar, its button and the gold floating button show.
 */
data class GoldElementData(
    val stateData: GoldStateData? = null,
    val showSnackBar: Boolean = false,
    val messageData: TextData? = null,
    val showAction: Boolean? = null,
    val showFab: Boolean = false
) : Serializable {

    /** A gold state (by its server name, [GoldState.state]) and what it shows. */
    data class GoldStateData(
        @SerializedName("state") @Expose val stateType: String? = null,
        @SerializedName("state_data") @Expose val stateData: StateDetails? = null
    ) : Serializable

    /**
     * The snack bar of a state, the amount the membership saves on this order, and the messages
     * for a cart with too few gold items or below the minimum order ("@@" = amount).
     */
    data class StateDetails(
        @SerializedName("snackbar") @Expose val snackBarData: GoldSnackBarData? = null,
        @SerializedName("save_price") @Expose val savePrice: String? = null,
        @SerializedName("incomplete_cart_message") @Expose val incompleteCartMessage: String? = null,
        @SerializedName("min_order_requirement_message") @Expose val minOrderRequirementMessage: String? = null,
        @SerializedName("card") @Expose val cardData: GoldCardData? = null,
        @SerializedName("fab") @Expose val fabData: GoldFabData? = null
    ) : Serializable

    /** The gold card of a state: what a tap on the card, or on its button, does. */
    data class GoldCardData(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null
    ) : Serializable
}
