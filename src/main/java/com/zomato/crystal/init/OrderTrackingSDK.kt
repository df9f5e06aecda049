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

    /**
     * The app's client; until the app sets one, a plain client with the default parser, which has no
     * active-orders cache to keep an order in.
     */
    @JvmStatic
    fun getClientHandler(): CrystalClientInterface =
        clientHandler ?: object : CrystalClientInterface {
            override fun addOrder(title: String?, orderId: String, offlineData: String?, resImageUrl: String?) {}
        }.also { clientHandler = it }

    @JvmStatic
    fun getJsonSerializer(): Gson = jsonSerializer
}
