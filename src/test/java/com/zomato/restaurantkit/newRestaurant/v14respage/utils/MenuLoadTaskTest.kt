package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import org.robolectric.RuntimeEnvironment
import com.zomato.restaurantkit.newRestaurant.data.Menu
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Menu download: restaurant/{id}/menus.json is fetched off the main thread and handed on there; a failed one hands on no menu. */
@RunWith(RobolectricTestRunner::class)
class MenuLoadTaskTest {

    private fun load(resId: Int): List<Menu?> {
        val loaded = ArrayList<Menu?>()
        object : MenuLoadTask(RuntimeEnvironment.getApplication(), resId) {
            override fun onMenuLoaded(menu: Menu?) {
                loaded.add(menu)
            }
        }.execute()
        awaitUntil { loaded.isNotEmpty() }
        return loaded
    }

    @Test
    fun menuPagesOfTheRestaurantArrive() {
        StubServer.start()
        val menu = load(501).single()
        assertEquals(501, menu?.resId)
        assertEquals(listOf("Food", "Beverages"), menu?.pages?.map { it.title })
        // An unknown restaurant answers 404: no menu.
        assertNull(load(999).single())
    }
}
