package com.application.zomato.ordertracking

/** The order-tracking client's app side; the client holds it, and none of its calls use it yet. */
object OrderTrackingAppHelper
