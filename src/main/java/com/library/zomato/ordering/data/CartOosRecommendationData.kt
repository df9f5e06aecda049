package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * What the cart hands its host when saved items are out of stock: the host opens the recommendation
 * sheet (CartOosRecommendationFragment) with it.
 */
class CartOosRecommendationData : Serializable
