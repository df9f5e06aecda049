package com.zomato.library.paymentskit

/** The payments kit as a paying screen's host holds it (GiftCardPaymentHost.getPaymentKit). */
interface PaymentsKitHelper
