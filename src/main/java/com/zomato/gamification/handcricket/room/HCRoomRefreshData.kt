package com.zomato.gamification.handcricket.room

import java.io.Serializable

/** Sent to the room page over the bus: close it, or stop listening to the room's live updates. */
class HCRoomRefreshData(
    val shouldFinish: Boolean? = null,
    val shouldUnsubscribeMqtt: Boolean? = null
) : Serializable
