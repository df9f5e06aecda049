/*
 * Connects the MQTT event logger to Jumbo by logging each event name as a Jumbo table that
 * ResultMapper builds.
 */
package com.zomato.crystal.viewmodel

import com.amazon.apay.hardened.manager.ResultMapper
import com.library.zomato.jumbo2.Jumbo
import com.zomato.mqtt.MqttEventLogger

class JumboEventLogger : MqttEventLogger {
    override fun logEvent(eventName: String) {
        Jumbo.logEvent(ResultMapper.createJumboTable(eventName, "ename").apply {
            this.eventName = eventName
        }.build())
    }
}
