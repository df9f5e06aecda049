package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/** The cart page's rows from a cart. */
object CartItemMapper {

    /** The rows of the cart a cart widget carries; none without one. */
    fun map(meta: BType115Meta): List<UniversalRvData> = meta.cart?.let { toRows(it) }.orEmpty()

    /** One row a product line ("2 × Milk  ₹56"), then the cart's total and the delivery-instructions row. */
    fun toRows(cart: CartResponse): List<UniversalRvData> {
        val currency = cart.currency.orEmpty()
        val rows = cart.items.orEmpty().map {
            TitleRvData(TextData(text = "${it.quantity} × ${it.name}  $currency${formatAmount(it.total)}"))
        }
        if (rows.isEmpty()) return rows
        return rows + TitleRvData(TextData(text = "Total  $currency${formatAmount(cart.total ?: 0.0)}")) + listOfNotNull(cart.deliveryInstructions)
    }

    private fun formatAmount(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format("%.2f", amount)
}
