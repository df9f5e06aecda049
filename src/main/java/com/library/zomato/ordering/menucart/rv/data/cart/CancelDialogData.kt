package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PromoCodeData
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * The dialog that asks whether to cancel an order (after a failed payment, for instance): where it goes, how it was
 * paid, the promo and gold benefit the user would lose.
 */
class CancelDialogData(
    val type: Int,
    val headerTitle: String?,
    val address: String?,
    val paymentInstrument: PaymentInstrument?,
    val paymentDisplayText: String?,
    val promoCodeData: PromoCodeData?,
    val promoDisplayType: String?,
    val isGoldApplied: Boolean,
    val goldText: String?,
) : Serializable
