package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The gold element of the menu in one state: what its snack bar shows ([stateData]), a message that
 * replaces the snack bar's title, and whether the snack bar and its button show.
 */
data class GoldElementData(
    val stateData: GoldStateData? = null,
    val showSnackBar: Boolean = false,
    val messageData: TextData? = null,
    val showAction: Boolean? = null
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
        @SerializedName("min_order_requirement_message") @Expose val minOrderRequirementMessage: String? = null
    ) : Serializable
}
