package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banks.ZBank

/** The bank the user picked; the opener reads it from the result under [resultKey]. */
data class BankSelection(
    val bank: ZBank,
    val resultKey: String
)
