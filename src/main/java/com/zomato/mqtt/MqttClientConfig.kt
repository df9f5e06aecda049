package com.zomato.mqtt

import java.io.Serializable

/** Where and how the live-updates (MQTT) client connects, as the host app gives it. */
class MqttClientConfig : Serializable
