package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter

/** The payment methods the user can add when none of the saved ones gets the promo: one row an option, under its section title. */
class NoneEligibleAdapter : MultipleEligibleAdapter()
