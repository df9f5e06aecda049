package com.zomato.library.paymentskit

/** The payments kit session of a cart's payment helper; its holders call nothing on it yet. */
interface PaymentSdkHandler
