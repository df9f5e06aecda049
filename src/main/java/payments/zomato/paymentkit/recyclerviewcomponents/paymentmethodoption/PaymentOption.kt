package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import java.io.Serializable

/**
 * One row of the payment options: the method it stands for ([optionObject]: a card, wallet, UPI
 * id, bank, ...), its [optionType] and the title of the section it sits in.
 */
data class PaymentOption(
    val optionObject: Serializable? = null,
    val optionType: PaymentOptionType? = null,
    val sectionTitle: String = ""
) : Serializable
