package com.application.zomato.app.orderkit

import java.io.Serializable

/** A cart event that the order kit hands to the aero bar's cart ([Data] is what the event carries). */
class OrderKitCartEvent {
    class Data : Serializable
}
