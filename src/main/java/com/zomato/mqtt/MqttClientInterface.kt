package com.zomato.mqtt

/** What the host app tells the live-updates (MQTT) client: whether it runs, its config and who connects. */
interface MqttClientInterface {
    fun isMqttEnabled(): Boolean

    fun getMqttConfig(): MqttClientConfig?

    fun getClientId(): String

    fun getDeviceUuid(): String

    fun disconnect()
}
