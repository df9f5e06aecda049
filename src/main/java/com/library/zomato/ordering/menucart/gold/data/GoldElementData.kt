package com.library.zomato.ordering.menucart.gold.data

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

    /** The gold state and what it shows. */
    data class GoldStateData(
        val state: GoldState? = null,
        val stateData: StateDetails? = null
    ) : Serializable

    /** The snack bar of a state and the amount the membership saves on this order. */
    data class StateDetails(
        val snackBarData: GoldSnackBarData? = null,
        val savePrice: Double? = null
    ) : Serializable
}
