/*
 * Starts the stub server and opens the tracking page for order "1001" through createTabIntent. It
 * checks the stage title and subtitle, the rider model file unpacked under the cache directory,
 * and the next stage once the clock moves on. It also checks the order's row in the active-orders
 * database, the share and single-serve taps routed through the client handler, and a timeline
 * action reaching the v3 header's view model. A stored "CRYSTAL_PAGE_VERSION" of "v3" makes the
 * same builder target the v3 activity.
 */
package com.zomato.crystal.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.android.zcommons.aerobar.database.ActiveOrderDatabaseProvider
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.init.OrderTrackingSDK
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.v3.views.CrystalActivityV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.v3.views.createTabIntent
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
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
 * asset the order names, then polls the next stage; the app's client (set at the app's start) keeps
 * the order among the active orders and answers the page's snippet taps.
 */
@RunWith(RobolectricTestRunner::class)
class CrystalActivityV2Test {

    @Test
    fun pageShowsTheOrderAndPollsItsNextStage() {
        StubServer.start()
        // With no stored page version, the builder targets CrystalActivityV2.
        val intent = createTabIntent(RuntimeEnvironment.getApplication(), "1001", false, false, null)
        assertEquals(CrystalActivityV2::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        awaitText(title, "Order placed")
        assertEquals("Karim's", activity.findViewById<TextView>(R.id.subtitle).text.toString())
        // The rider asset is expected at this path under the activity's cache directory, with
        // exactly the contents below.
        val model = File(activity.cacheDir, "rider_assets/rider-assets/model.gltf")
        // The file is waited for, since it only appears some time after the page opens.
        awaitUntil { model.exists() }
        assertEquals("{\"asset\": {\"version\": \"2.0\"}}", model.readText())
        // Advances the main looper's clock by five seconds, so a poll scheduled within that span
        // fires and brings the next stage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitText(title, "Your food is being prepared")
    }

    @Test
    fun storedV3VersionOpensTheV3PageOnTheSameOrder() {
        StubServer.start()
        // Stored before the intent is built, since the builder's target class follows this value.
        BasePreferencesManager.putString("CRYSTAL_PAGE_VERSION", "v3")
        try {
            val intent = createTabIntent(RuntimeEnvironment.getApplication(), "1001", false, false, null)
            assertEquals(CrystalActivityV3::class.java.name, intent.component?.className)
            val activity = Robolectric.buildActivity(CrystalActivityV3::class.java, intent).setup().get()
            awaitText(activity.findViewById(R.id.title), "Order placed")
        } finally {
            // Removed even when an assertion fails, so other tests open the default v2 page.
            BasePreferencesManager.remove("CRYSTAL_PAGE_VERSION")
        }
    }

    @Test
    fun pageKeepsItsOrderAmongTheActiveOrdersThroughTheAppClient() {
        StubServer.start()
        val intent = createTabIntent(RuntimeEnvironment.getApplication(), "1001", false, false, null)
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        awaitText(activity.findViewById(R.id.title), "Order placed")
        val query = "SELECT res_name FROM active_orders WHERE res_order_id = '1001'"
        var name: String? = null
        awaitUntil {
            // The query runs again on each check until a row appears, and use closes the cursor
            // every time.
            ActiveOrderDatabaseProvider.database!!.readableDatabase.rawQuery(query, null).use { if (it.moveToFirst()) name = it.getString(0) }
            name != null
        }
        // The stored restaurant name must match the subtitle shown on the page.
        assertEquals(activity.findViewById<TextView>(R.id.subtitle).text.toString(), name)
    }

    @Test
    fun shareSnippetTapOnThePageOpensTheShareSheetWithItsText() {
        StubServer.start()
        val intent = createTabIntent(RuntimeEnvironment.getApplication(), "1001", false, false, null)
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        // The tap goes through the handler the SDK holds rather than through a view, carrying the
        // share code TRACK50.
        OrderTrackingSDK.getClientHandler().onShareButtonTapped(ZShareSnippetDataType1(code = TextData("TRACK50")))
        // The shadow returns the next intent the activity started, here the chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that intent's text must be
        // the share code.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("TRACK50", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun singleServeSnippetTapOnThePageOpensItsRestaurantMenu() {
        StubServer.start()
        val intent = createTabIntent(RuntimeEnvironment.getApplication(), "1001", false, false, null)
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val tap = ActionItemData(actionData = SingleServeCartDataModel(resId = 501, itemId = "dosa"))
        OrderTrackingSDK.getClientHandler().onType29ItemClicked(ImageTextSnippetDataType29(tap))
        val menu = shadowOf(activity).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, menu.component?.className)
        // With a default of 0, a missing res_id extra fails the check.
        assertEquals(501, menu.getIntExtra("res_id", 0))
    }

    @Test
    fun explorerTimelineActionReachesTheV3MapHeader() {
        StubServer.start()
        BasePreferencesManager.putString("CRYSTAL_PAGE_VERSION", "v3")
        try {
            val intent = createTabIntent(RuntimeEnvironment.getApplication(), "1001", false, false, null)
            val activity = Robolectric.buildActivity(CrystalActivityV3::class.java, intent).setup().get()
            awaitText(activity.findViewById(R.id.title), "Order placed")
            val action = ActionItemData("update_timeline", UpdateExplorerTimelineStatesActionData(mapOf("rider" to "arrived")))
            // Resolves the action against the v3 activity; idling then lets posted work reach the
            // header.
            CrystalActionItemsResolver.resolveActionItemByActionData(action, activity)
            shadowOf(Looper.getMainLooper()).idle()
            // The header sits in a child fragment manager of a top-level fragment; single() fails
            // unless exactly one such header exists.
            val header = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CrystalTopFragmentV3>().single()
            assertEquals(mapOf("rider" to "arrived"), header.viewModel?.explorerTimelineStatesLiveData?.value)
        } finally {
            BasePreferencesManager.remove("CRYSTAL_PAGE_VERSION")
        }
    }

    /**
     * Waits until the view shows the text, then asserts it, so a mismatch reports the actual text.
     */
    private fun awaitText(view: TextView, text: String) {
        awaitUntil { view.text.toString() == text }
        assertEquals(text, view.text.toString())
    }
}
