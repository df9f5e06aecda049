package com.library.zomato.ordering.menucart.repo

/**
 * The recommendations offered for out-of-stock dishes of a cart: what the user picks in the
 * recommendation sheet goes to [oosCartRepository] first and is merged into [cartRepository] on checkout.
 */
class CartRecommendationRepository(
    val cartRepository: MenuCartRepository,
    val oosCartRepository: MenuCartRepository = MenuCartRepository(cartRepository.resId)
)
