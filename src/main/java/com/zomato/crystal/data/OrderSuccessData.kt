package com.zomato.crystal.data

import java.io.Serializable

/** What the checkout hands the tracking page it opens after an order is placed. */
class OrderSuccessData : Serializable
