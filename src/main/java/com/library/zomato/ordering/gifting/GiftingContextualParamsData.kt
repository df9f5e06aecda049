package com.library.zomato.ordering.gifting

import java.io.Serializable

/** Marks an order placed as a gift, sent with the app's contextual params while the gifting flow is on. */
class GiftingContextualParamsData : Serializable
