package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/** Click action data that opens a delivery rating on the tab [tabId]. */
class CrystalDeliveryRatingClickActionData(var tabId: String? = null) : Serializable
