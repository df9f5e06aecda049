/*
 * Checks the location database's DAO of recent locations on a Robolectric-backed database. It
 * covers newest-first order, one row per id-and-type pair, typeless rows that no query can match,
 * the ten-row listing limit and clearing the table. The table is emptied before every test because
 * the database instance is shared.
 */
package com.zomato.library.locations.db

import com.zomato.android.locationkit.data.ZomatoLocation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentLocationsStoreTest {

    private val dao = LocationDatabase.getInstance(RuntimeEnvironment.getApplication()).locationDao()

    @Before
    fun emptyTable() = runBlocking { dao.clearAllLocations() }

    private fun location(id: Int, type: String?) = ZomatoLocation().apply { entityId = id; entityType = type }

    @Test
    fun savedLocationsComeBackNewestFirstOncePerEntity() = runBlocking {
        dao.saveLocation(location(1, "subzone"))
        // The short sleeps keep each save's time distinct, so the newest-first order is well
        // defined.
        Thread.sleep(2)
        dao.saveLocation(location(2, "city"))
        Thread.sleep(2)
        // Saving the same entity again refreshes its row instead of adding one.
        assertEquals(1, dao.saveLocation(location(1, "subzone")))

        val recent = dao.getRecentLocations()
        // Re-saving entity 1 made it the newest, so it comes before entity 2.
        assertEquals(listOf(1, 2), recent.map { it.entityId })
        assertEquals(listOf(1, 2), dao.getAllLocations().map { it.entityId })
        assertEquals("subzone", (dao.getCachedLocation(1, "subzone") as ZomatoLocation).entityType)
        // A lookup matches on both the id and the type, so the same id with another type finds
        // nothing.
        assertNull(dao.getCachedLocation(1, "city"))
    }

    @Test
    fun aNullEntityTypeIsStoredButNeverMatched() = runBlocking {
        dao.saveLocation(location(7, null))
        dao.saveLocation(location(7, null))
        // "EntityType = NULL" never matches, so each save of a typeless location inserts a row.
        assertEquals(2, dao.getRecentLocations().size)
        // Because no row matches a null type, a lookup with null comes back empty even though two
        // rows exist.
        assertTrue(dao.getRecentLocationsForEntity(7, null).isEmpty())
    }

    @Test
    fun onlyTheTenNewestAreListedAndClearEmptiesTheTable() = runBlocking {
        for (i in 1..12) dao.saveLocation(location(i, "subzone"))
        // Twelve distinct entities are saved, but only the ten newest are listed.
        assertEquals(10, dao.getRecentLocations().size)
        dao.clearAllLocations()
        assertTrue(dao.getRecentLocations().isEmpty())
    }
}
