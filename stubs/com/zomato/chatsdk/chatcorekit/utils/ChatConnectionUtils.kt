// Stand-in for the chat SDK's MQTT connection state (the outside chat library's engine).
package com.zomato.chatsdk.chatcorekit.utils

object ChatConnectionUtils {
    @Volatile
    var isMqttConnected: Boolean = false
        private set

    @JvmStatic
    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }
}
