package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.utils.ChatConnectionUtils

/**
 * The chat's main page state for its live connection: failures in a row, whether the chat is
 * open, and the reconnecting banner.
 */
class ChatSDKMainActivityVM : ViewModel() {
    var mqttFailureCount = 0
    var isMqttConnected = false
    var hasShownReconnectingState = false
    var chatActive = true

    val showReconnectingState = MutableLiveData<Boolean>()

    /** Set once the live connection is given up: the page falls back to polling. */
    val mqttFailedLD = MutableLiveData<Boolean>()

    fun isChatActive(): Boolean = chatActive

    fun handleMqttFailure() {
        isMqttConnected = false
        ChatConnectionUtils.setMqttConnected(false)
        mqttFailedLD.postValue(true)
    }

    fun reconnectMqtt() {
        hasShownReconnectingState = true
        mqttFailureCount = 0
        mqttFailedLD.postValue(false)
    }
}
