package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import java.io.Serializable

/**
 * One row of the payment options: the method it stands for ([optionObject]: a card, wallet, UPI
 * id, bank, ...), its [optionType], the title of the section it sits in and the method's [id].
 */
data class PaymentOption(
    val optionObject: Serializable? = null,
    val optionType: PaymentOptionType? = null,
    val sectionTitle: String = "",
    val id: Int? = null
) : Serializable

