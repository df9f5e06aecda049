package com.zomato.dining.zomatoPayV3.data

import java.io.Serializable

/**
 * What the pay-the-bill cart is opened with (the fragment's "init_model" argument): the params its
 * cart is asked for with (res_id, amount, service_type, ...) and the order it pays, if one is placed.
 */
class ZomatoPayV3InitModel(
    val map: HashMap<String, String>? = null,
    val orderId: String? = null
) : Serializable
