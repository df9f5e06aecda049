package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A merchant's post on a restaurant page; MerchantPostListener hands the clicked one on. */
class MerchantPost : Serializable
