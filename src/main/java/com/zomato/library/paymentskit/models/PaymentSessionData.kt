package com.zomato.library.paymentskit.models

/** Who pays for what: the service the payments run for ("DELIVERY") and the user's id. */
data class PaymentSessionData(val serviceType: String, val userId: String)
