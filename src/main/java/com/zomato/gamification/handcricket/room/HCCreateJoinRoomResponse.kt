package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The answer to creating or joining a hand-cricket room: the room's live-update channel and what the page does first. */
class HCCreateJoinRoomResponse(
    @SerializedName("mqtt_data") @Expose val mqttData: MqttData? = null,
    @SerializedName("page_load_action") @Expose val pageLoadAction: ActionItemData? = null,
) : Serializable {

    /** The topic the room's updates come on. */
    class MqttData(@SerializedName("topic") @Expose val topic: String? = null) : Serializable
}
