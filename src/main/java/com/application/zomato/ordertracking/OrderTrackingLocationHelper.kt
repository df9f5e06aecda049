package com.application.zomato.ordertracking

/** The order-tracking client's location side; the client holds it, and none of its calls use it yet. */
object OrderTrackingLocationHelper
