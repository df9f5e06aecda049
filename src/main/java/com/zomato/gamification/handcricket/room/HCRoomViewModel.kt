package com.zomato.gamification.handcricket.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand-cricket room's state: its live-update channel, the action its page runs on load, and an error to show. */
class HCRoomViewModel : ViewModel() {
    val mqttDataLD = MutableLiveData<HCCreateJoinRoomResponse.MqttData>()
    val pageLoadActionLD = MutableLiveData<ActionItemData>()
    val errorMessageLD = MutableLiveData<String?>()
}
