package payments.zomato.paymentkit.retry.recyclerview

import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter

/** The payment methods offered to retry a failed payment with: one row an option, under its section title. */
class RetryOptionsAdapter : MultipleEligibleAdapter()
