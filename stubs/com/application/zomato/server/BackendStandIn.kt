package com.application.zomato.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's backend server (not available here): a small HTTP server on this machine
 * that answers the home API (HomeApi) from a small data set of served cities. The home call gets
 * the tabs of the served city nearest to the coordinates it sends, or, outside every city's
 * radius, a response with a title and no tabs. Point the app at it with the base-URL setting
 * (NetworkConfigHolder.BASE_URL_SETTING = [baseUrl]).
 */
object BackendStandIn {

    class City(val name: String, val latitude: Double, val longitude: Double, val tabIds: List<String>)

    /** The data set: the cities served, their centres and the home tabs each has. */
    val cities = listOf(
        City("Bengaluru", 12.9716, 77.5946, listOf("delivery", "dining", "live")),
        City("Delhi NCR", 28.6139, 77.2090, listOf("delivery", "dining", "money", "live")),
        City("Mumbai", 19.0760, 72.8777, listOf("delivery", "dining", "money"))
    )
    val tabTitles = mapOf("delivery" to "Delivery", "dining" to "Dining", "money" to "Money", "live" to "Live")
    const val SERVED_RADIUS_KM = 60.0

    private var server: HttpServer? = null

    /** Starts the server on a free port of this machine (once) and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/gw/tabbed-home") { exchange -> respond(exchange, home(query(exchange))) }
            start()
        }
        server = running
        return baseUrl()
    }

    @JvmStatic
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}/"

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** The home response for the sent lat/lon: the nearest served city's tabs, or a title without tabs. */
    fun home(params: Map<String, String>): JsonObject {
        val lat = params["lat"]?.toDoubleOrNull() ?: 0.0
        val lon = params["lon"]?.toDoubleOrNull() ?: 0.0
        val nearest = cities.minByOrNull { distanceKm(lat, lon, it.latitude, it.longitude) }
        val response = JsonObject()
        if (nearest == null || distanceKm(lat, lon, nearest.latitude, nearest.longitude) > SERVED_RADIUS_KM) {
            response.addProperty("title", "We are not in your area yet")
            response.addProperty("subtitle", "Pick a location in a city that we serve")
            return response
        }
        response.addProperty("title", nearest.name)
        val tabs = JsonArray()
        nearest.tabIds.forEach { id ->
            tabs.add(JsonObject().apply {
                addProperty("id", id)
                add("title", JsonObject().apply { addProperty("text", tabTitles[id]) })
            })
        }
        response.add("tabs", tabs)
        return response
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    private fun respond(exchange: HttpExchange, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
