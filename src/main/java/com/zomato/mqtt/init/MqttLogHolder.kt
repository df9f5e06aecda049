package com.zomato.mqtt.init

/** Holds the MQTT client's logger of its connection steps; while it is null, the steps go unlogged. */
object MqttLogHolder {
    var logger: Logger? = null

    interface Logger {
        fun log(message: String?)
    }
}
