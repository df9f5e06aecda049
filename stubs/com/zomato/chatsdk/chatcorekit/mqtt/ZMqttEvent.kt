// Stand-in for the chat SDK's MQTT connection events (the outside chat library's live-update
// engine); the chat view models react to these.
package com.zomato.chatsdk.chatcorekit.mqtt

abstract class ZMqttEvent {
    /** The client's state as reported while a socket exists; connected only counts when online. */
    class Status(val isOnline: Boolean, val connected: Boolean) : ZMqttEvent()
    object Connected : ZMqttEvent()
    object Disconnected : ZMqttEvent()
    object Timeout : ZMqttEvent()
    object ConnectionFailed : ZMqttEvent()
    object ConnectionLost : ZMqttEvent()
    /** A status report; shouldUpdate says whether it changes the connected flag. */
    class ConnectionStatus(val isConnected: Boolean, val shouldUpdate: Boolean) : ZMqttEvent()
}
