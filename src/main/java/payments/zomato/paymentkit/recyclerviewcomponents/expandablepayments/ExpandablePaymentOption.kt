package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import java.io.Serializable

/**
 * A payment option that opens an input when tapped (a wallet to link by phone number, ...): the
 * input is accepted when [regex] finds a match in it; [showErrorMessage] keeps the row's error
 * state across rebinds.
 */
data class ExpandablePaymentOption(
    val title: String? = null,
    val type: String? = null,
    val paymentCategory: String? = null,
    val sectionTitle: String = "",
    val regex: String? = null,
    var showErrorMessage: Boolean = false
) : Serializable
