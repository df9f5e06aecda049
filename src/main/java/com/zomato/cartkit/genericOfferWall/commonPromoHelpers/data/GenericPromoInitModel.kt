package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** What the offer wall (the promo page of a cart) is opened with; its readers read nothing of it yet. */
class GenericPromoInitModel : Serializable
