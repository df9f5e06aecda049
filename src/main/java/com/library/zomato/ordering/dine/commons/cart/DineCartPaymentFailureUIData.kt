package com.library.zomato.ordering.dine.commons.cart

/**
 * What a dine-in cart shows when a payment failed: a title and message, the retry and change-method
 * buttons' texts, and what each of the two does.
 */
class DineCartPaymentFailureUIData(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val tryAgainText: String? = null,
    val retryPaymentLambda: (() -> Unit)? = null,
    val changePaymentMethodLambda: (() -> Unit)? = null
)
