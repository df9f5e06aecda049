package com.zomato.crystal.view

import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.zomato.crystal.v3.views.createTabIntent
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The tracking page opened through its intent builder shows the order's stage, unpacks the rider
 * asset the order names, then polls the next stage.
 */
@RunWith(RobolectricTestRunner::class)
class CrystalActivityV2Test {

    @Test
    fun pageShowsTheOrderAndPollsItsNextStage() {
        StubServer.start()
        val intent = createTabIntent(RuntimeEnvironment.getApplication(), "1001", false, false, null)
        assertEquals(CrystalActivityV2::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        awaitText(title, "Order placed")
        assertEquals("Karim's", activity.findViewById<TextView>(R.id.subtitle).text.toString())
        val model = File(activity.cacheDir, "rider_assets/rider-assets/model.gltf")
        val deadline = System.currentTimeMillis() + 5000
        while (!model.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("{\"asset\": {\"version\": \"2.0\"}}", model.readText())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitText(title, "Your food is being prepared")
    }

    private fun awaitText(view: TextView, text: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (view.text.toString() != text && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(text, view.text.toString())
    }
}
