package com.daldelia.quickdelivery.ui.screens.gifting.models

/** The message written on a gift. */
data class MessagaData(val message: String? = null)
