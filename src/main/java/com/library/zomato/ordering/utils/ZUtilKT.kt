package com.library.zomato.ordering.utils

import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.commons.helpers.BasePreferencesManager
import org.json.JSONException
import org.json.JSONObject

private const val KEY_SAVED_CARTS = "saved_carts"

/** Every saved cart of the store, in the order they were first saved. */
private fun readSavedCarts(): ArrayList<SavedCartEntity> {
    val json = BasePreferencesManager.getString(KEY_SAVED_CARTS, null) ?: return ArrayList()
    return try {
        NetworkKit.getGson2().fromJson(json, object : TypeToken<ArrayList<SavedCartEntity>>() {}.type) ?: ArrayList()
    } catch (e: RuntimeException) {
        ArrayList()
    }
}

private fun writeSavedCarts(carts: List<SavedCartEntity>) {
    BasePreferencesManager.putString(KEY_SAVED_CARTS, NetworkKit.getGson2().toJson(carts))
}

/** The saved carts kept under [identifier] (one per restaurant with multi-cart on). */
fun getSavedCartEntities(identifier: SavedCartIdentifier?): List<SavedCartEntity> =
    readSavedCarts().filter { it.identifier == identifier }

/**
 * The carts kept across launches, stored with the app's preferences. Without multi-cart there is
 * one cart per identifier (saveCart, getSavedCart, clearSavedCart); with it, one per restaurant and
 * identifier (saveMultiCart / saveCartForRes, getSavedCartForRes, clearSavedCartForRestaurant).
 */
object ZUtilKT {

    /** [price] after its [prefix] (e.g. "from"), a space between; no prefix leaves the price alone. */
    @JvmStatic
    fun addPrefixToPrice(prefix: String?, price: String): String = if (prefix.isNullOrEmpty()) price else "$prefix $price"

    @JvmStatic
    fun getSavedCart(identifier: SavedCartIdentifier?): SavedCartEntity? =
        readSavedCarts().lastOrNull { it.identifier == identifier }

    @JvmStatic
    fun getSavedCartForRes(resId: Int, identifier: SavedCartIdentifier?): SavedCartEntity? =
        readSavedCarts().lastOrNull { it.resId == resId && it.identifier == identifier }

    /** Keeps [savedCart] as the only cart of its identifier. */
    @JvmStatic
    fun saveCart(savedCart: SavedCartEntity) {
        save(savedCart) { it.identifier == savedCart.identifier }
    }

    /** Keeps [savedCart] as the cart of its restaurant, beside the other restaurants' carts. */
    @JvmStatic
    fun saveCartForRes(savedCart: SavedCartEntity) {
        save(savedCart) { it.identifier == savedCart.identifier && it.resId == savedCart.resId }
    }

    @JvmStatic
    fun saveMultiCart(savedCart: SavedCartEntity) = saveCartForRes(savedCart)

    @JvmStatic
    fun clearSavedCart(identifier: SavedCartIdentifier?) {
        writeSavedCarts(readSavedCarts().filterNot { it.identifier == identifier })
    }

    @JvmStatic
    fun clearSavedCartForRestaurant(resId: Int, identifier: SavedCartIdentifier?) {
        writeSavedCarts(readSavedCarts().filterNot { it.identifier == identifier && it.resId == resId })
    }

    /** The cart of [identifier] is in use again: it is no longer expired and is stamped now. */
    @JvmStatic
    fun refreshSavedCart(identifier: SavedCartIdentifier?) {
        refresh { it.identifier == identifier }
    }

    /** As [refreshSavedCart], for the cart saved under [savedCartKey]. */
    @JvmStatic
    fun refreshSavedCartById(savedCartKey: Int, identifier: SavedCartIdentifier?) {
        refresh { it.identifier == identifier && it.savedCartKey == savedCartKey }
    }

    private fun refresh(matches: (SavedCartEntity) -> Boolean) {
        val carts = readSavedCarts()
        val matching = carts.filter(matches)
        if (matching.isEmpty()) return
        val now = System.currentTimeMillis()
        matching.forEach {
            it.isExpired = false
            it.timestamp = now
        }
        writeSavedCarts(carts)
    }

    /** Replaces the cart that [replaces] picks (keeping its key) or adds [savedCart] with a new key. */
    private fun save(savedCart: SavedCartEntity, replaces: (SavedCartEntity) -> Boolean) {
        val carts = readSavedCarts()
        val index = carts.indexOfFirst(replaces)
        if (index >= 0) {
            savedCart.savedCartKey = carts[index].savedCartKey
            carts[index] = savedCart
        } else {
            savedCart.savedCartKey = (carts.maxOfOrNull { it.savedCartKey } ?: 0) + 1
            carts.add(savedCart)
        }
        writeSavedCarts(carts)
    }

    /** The fields of a JSON object string; an empty or unreadable string gives an empty map. */
    @JvmStatic
    fun convertJsonToMap(json: String?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        if (json.isNullOrEmpty()) return map
        try {
            val jsonObject = JSONObject(json)
            jsonObject.keys().forEach { map[it] = jsonObject.get(it) }
        } catch (e: JSONException) {
            map.clear()
        }
        return map
    }
}
