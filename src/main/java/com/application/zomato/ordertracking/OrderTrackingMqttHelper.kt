package com.application.zomato.ordertracking

/** The order-tracking client's mqtt side; the client holds it, and none of its calls use it yet. */
object OrderTrackingMqttHelper
