package com.application.zomato.newRestaurant.repository

import com.library.zomato.ordering.menucart.repo.CartCallback

/**
 * The restaurant page's shared model: the master data (restaurant metadata, tab config) that the
 * menu and the page read, applied from the master API's map.
 */
class MenuResSharedModelImpl {

    val masterData: HashMap<String, Any> = HashMap()

    /** Keeps every entry of [map]; true when it changed anything. The cart is told it was refreshed. */
    fun processMap(map: HashMap<String, Any>, callback: CartCallback?): Boolean {
        var changed = false
        map.forEach { (key, value) ->
            if (masterData[key] != value) {
                masterData[key] = value
                changed = true
            }
        }
        if (changed) callback?.onCartRefreshed()
        return changed
    }
}
