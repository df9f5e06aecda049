package com.daldelia.quickdelivery.ui.screens.cart

/** The cart's payment calls. */
class PaymentRepository
