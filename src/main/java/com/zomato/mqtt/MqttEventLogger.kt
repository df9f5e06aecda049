package com.zomato.mqtt

/** Receives the names of the MQTT client's connection events, for analytics. */
interface MqttEventLogger {
    fun logEvent(eventName: String)
}
