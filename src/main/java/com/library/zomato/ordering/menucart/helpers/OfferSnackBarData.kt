package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The snack bar that tells the user of an offer the cart has unlocked or can unlock. */
data class OfferSnackBarData(
    val title: TextData? = null,
    val subtitle: TextData? = null
) : Serializable
