// Stand-in for the Paho Android service's alarm ping sender under its R8-renamed name (the Android service is not
// served): the client's comms [a], whose keep-alive check goes to the served mqttv3 ClientComms. Called members only.
package org.eclipse.paho.android.service

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttToken
import org.eclipse.paho.client.mqttv3.internal.ClientComms

class a_2(@JvmField val a: Comms?) {

    /** The client's comms: [i] its state, which sends a ping when one is due; [e] ends the connection on an error. */
    class Comms(private val comms: ClientComms) {
        @JvmField
        val i: State = State(comms)

        fun e(error: Exception) =
            comms.shutdownConnection(null, error as? MqttException ?: MqttException(error))
    }

    class State(private val comms: ClientComms) {
        fun a(listener: IMqttActionListener?): MqttToken? = comms.checkForActivity(listener)
    }

    companion object {
        /** The ping's listener: the ping's outcome needs no answer. */
        @JvmStatic
        fun b(): IMqttActionListener? = null
    }
}
