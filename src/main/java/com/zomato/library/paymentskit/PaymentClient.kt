package com.zomato.library.paymentskit

/**
 * The payments kit's client for one cart: the cart screens create it for the cart's country and service type and
 * hand it to the cart view model and repository, which pay through it.
 */
interface PaymentClient

/** The full-page cart's name for the same client. */
typealias PaymentsClient = PaymentClient
