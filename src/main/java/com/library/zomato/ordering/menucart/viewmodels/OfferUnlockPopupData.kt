/*
 * Holds one offer-unlock popup's ids, priority, type and a mutable shown flag.
 */
package com.library.zomato.ordering.menucart.viewmodels

data class OfferUnlockPopupData(
    val offerId: String?,
    val popupId: String?,
    val priority: Int = 0,
    val offerUnlockPopupType: String,
    var isAlertShown: Boolean = false
)
