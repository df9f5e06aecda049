/*
 * A Promo row type carries tracking data with an impression event name and a JSON payload, and
 * PromoRenderer shows that payload in a plain TextView. The test first runs the androidx startup
 * provider so the tracking setup from app start is in place, then lays out an
 * InfiniteUniversalAdapter holding one Promo. Jumbo and JCacheManager write on their own workers,
 * so an empty task is submitted and awaited on each before the cache table is read. Each cached
 * row's payload is parsed twice to reach the event value, and only promo_seen events are counted.
 */
package com.application.zomato.app

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.library.zomato.jumbo2.JCacheManager
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable

/** A list row with tracking data that comes into view is logged once to Jumbo, through the provider the app start set. */
@RunWith(RobolectricTestRunner::class)
class UiTrackingTest {

    /**
     * The eventNames map ties the impression kind to the event name "promo_seen", which the query
     * below filters on.
     */
    class Promo(payload: String) : TrackingData(eventNames = EventNames(mapOf("impression" to "promo_seen")), payload = payload), UniversalRvData

    class PromoRenderer : DataRenderer<Promo, RecyclerView.ViewHolder>(Promo::class.java) {
        /**
         * bindView casts itemView back to TextView, which holds because every holder here is
         * created around a TextView.
         */
        override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun bindView(item: Promo, holder: RecyclerView.ViewHolder?) {
            (holder?.itemView as TextView).text = item.payload
        }
    }

    @Test
    fun rowImpressionIsLoggedOnceAsAJumboEvent() {
        // This must run before the activity and list exist, so the tracking provider is set when
        // rows first show.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.application.zomato.androidx-startup")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = InfiniteUniversalAdapter(listOf(PromoRenderer() as DataRenderer<UniversalRvData, RecyclerView.ViewHolder>))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setItems(listOf(Promo("{\"res_id\":7}")))
        shadowOf(Looper.getMainLooper()).idle()
        // Laying out the full 1080x1920 area brings rows into view, which is what triggers the
        // impression.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)

        // Each get blocks until an empty task on that worker has run. If the worker runs tasks in
        // turn, the read below then sees what earlier tasks wrote.
        Jumbo.worker.submit(Callable { }).get()
        JCacheManager.instance!!.worker.submit(Callable { }).get()
        val events = ArrayList<JSONObject>()
        JCacheManager.instance!!.readableDatabase.rawQuery("SELECT cache_data FROM ${JCacheManager.TABLE_NAME}", null).use {
            // cache_data is a JSON string whose "payload" field is itself a JSON string. Its
            // "value" object holds ename and var1.
            while (it.moveToNext()) events.add(JSONObject(JSONObject(it.getString(0)).getString("payload")).getJSONObject("value"))
        }
        // Other events may be cached too, so only promo_seen rows are kept for the count.
        events.retainAll { it.optString("ename") == "promo_seen" }
        // Many rows of the endless list show the one item; it is reported once.
        assertEquals(1, events.size)
        assertEquals("promo_seen", events[0].getString("ename"))
        // var1 carries the Promo payload unchanged, still in its JSON string form.
        assertEquals("{\"res_id\":7}", events[0].getString("var1"))
    }
}
