package com.zomato.gamification.handcricket.room

import androidx.fragment.app.Fragment

/** The hand-cricket room (waiting for the other player); it listens to the room's live updates. */
class HCRoomFragment : Fragment() {

    /** The live-update connection the room listens on. */
    interface MqttClient {
        fun unsubscribe(listener: HCRoomFragment)
    }

    var mqttClient: MqttClient? = null
}
