/*
 * Robolectric test that shows the aerobar in an activity, taps its container, and counts the
 * aerobar clicks that reach the tracking cache. `aerobarClicks` reads what was stored: it first
 * runs an empty task on Jumbo's worker and then on the cache's worker, and only then reads the
 * cache table.
 */
package com.zomato.android.zcommons.aerobar

import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import com.application.zomato.R
import com.library.zomato.jumbo2.JCacheManager
import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable

/** A tap on the aerobar's body is tracked as an aerobar click with its item; a bar not wholly tappable tracks nothing. */
@RunWith(RobolectricTestRunner::class)
class AeroBarTrackingTest {

    /**
     * Each `submit(...).get()` blocks until the empty task has run on that worker, Jumbo's first
     * and then the cache manager's.
     */
    private fun aerobarClicks(): List<JSONObject> {
        Jumbo.worker.submit(Callable { }).get()
        JCacheManager.instance!!.worker.submit(Callable { }).get()
        val rows = ArrayList<JSONObject>()
        JCacheManager.instance!!.readableDatabase.rawQuery("SELECT cache_data FROM ${JCacheManager.TABLE_NAME}", null).use {
            // A row's `cache_data` is JSON whose "payload" field is itself a JSON string, so it is
            // parsed twice.
            while (it.moveToNext()) rows.add(JSONObject(JSONObject(it.getString(0)).getString("payload")))
        }
        // Only "jevent" entries named "aerobar_click" are kept, so other tracked events in the
        // table do not affect the counts.
        return rows.filter { it.optString("key") == "jevent" && it.optJSONObject("value")?.optString("ename") == "aerobar_click" }
    }

    @Test
    fun aBodyTapIsTrackedWithItsItem() {
        // Sets up the androidx startup provider so its initializers run before the activity is
        // built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.application.zomato.androidx-startup")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        AeroBarHelper.showAeroBar(activity, AeroBarData(id = "ORDER_42", title = "Pizza Place", isCompleteAeroBarTappable = false), false)
        activity.findViewById<android.view.View>(R.id.aerobar_container).performClick()
        // With `isCompleteAeroBarTappable` false, a tap on the container leaves no click row.
        assertEquals(0, aerobarClicks().size)

        AeroBarHelper.showAeroBar(activity, AeroBarData(id = "ORDER_42", title = "Pizza Place", itemPositionInStack = 1, isCompleteAeroBarTappable = true), false)
        activity.findViewById<android.view.View>(R.id.aerobar_container).performClick()
        val click = aerobarClicks().single().getJSONObject("value")
        // var1 carries `itemPositionInStack` (1), var2 the bar's id and var3 the tapped part,
        // "Body".
        assertEquals("1", click.getString("var1"))
        assertEquals("ORDER_42", click.getString("var2"))
        assertEquals("Body", click.getString("var3"))
    }
}
