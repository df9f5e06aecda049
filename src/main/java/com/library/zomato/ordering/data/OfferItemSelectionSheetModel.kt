package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * Opens the sheet where the user picks the item an offer gives: the sheet's template and card
 * type, its states (e.g. before and after a pick), and what opened it.
 */
data class OfferItemSelectionSheetModel(
    val templateId: String? = null,
    val itemCardType: String? = null,
    val states: List<State>? = null,
    val source: String? = null
) : Serializable {

    /** One state of the sheet: its id and the title shown in it. */
    data class State(val id: String? = null, val title: String? = null) : Serializable
}
