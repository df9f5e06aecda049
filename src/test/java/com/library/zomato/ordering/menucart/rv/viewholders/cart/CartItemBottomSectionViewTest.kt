package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The section under a cart item: its text, taps on it and on its button, and a refresh once its timeout has passed. */
@RunWith(RobolectricTestRunner::class)
class CartItemBottomSectionViewTest {

    @Test
    fun reportsTapsAndTheElapsedRefreshTimeout() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CartItemBottomSectionView(activity, interaction = object : CartItemBottomSectionView.Interaction {
            override fun onRightButtonClicked(data: CartItemBottomSectionData) { events.add("button") }
            override fun onItemClicked(data: CartItemBottomSectionData) { events.add("item") }
            override fun onAutoRefresh() { events.add("refresh") }
        })
        val data = CartItemBottomSectionData(titleData = TextData("KYC pending"), rightButton = ButtonData().apply { text = "Verify" }, auto_refresh_timeout = 60)
        view.setData(data)

        assertEquals("KYC pending", view.findViewById<TextView>(R.id.items_bottom_section_title).text.toString())
        view.findViewById<TextView>(R.id.items_bottom_section_right_button).performClick()
        view.performClick()
        view.checkAutoRefreshTimeout()
        data.autoRefreshTimeoutStartTime = System.currentTimeMillis() - 90_000
        view.checkAutoRefreshTimeout()
        assertEquals(listOf("button", "item", "refresh"), events)
    }
}
