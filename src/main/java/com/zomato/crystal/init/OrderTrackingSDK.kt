package com.zomato.crystal.init

import com.google.gson.Gson
import com.zomato.crystal.util.CrystalClientInterface

/** The order-tracking module's entry: the client the app hands it and the serializer it reads responses with. */
object OrderTrackingSDK {
    private var clientHandler: CrystalClientInterface? = null
    private val jsonSerializer = Gson()

    @JvmStatic
    fun init(handler: CrystalClientInterface) {
        clientHandler = handler
    }

    /** The app's client, which the app start sets. */
    @JvmStatic
    fun getClientHandler(): CrystalClientInterface =
        clientHandler ?: throw InitializationException("the app has not set the order-tracking client")

    /** The app's side of the tracking pages, which their events go through. */
    @JvmStatic
    fun getCommunicator(): CrystalClientInterface = getClientHandler()

    @JvmStatic
    fun getJsonSerializer(): Gson = jsonSerializer
}
