package com.zomato.dining.zomatoPayV3.payment

/** The pay-the-bill cart's payment helper, under the name the cart screen builds it by. */
typealias ZomatoPayV3PaymentHelperImpl = PayV3CartPaymentHelper
