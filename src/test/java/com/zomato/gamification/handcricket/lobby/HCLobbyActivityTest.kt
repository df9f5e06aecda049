/*
 * Each test starts StubServer, builds an intent with HCLobbyActivity.newIntent and an
 * HCLobbyInitModel page type, and runs the activity through Robolectric. The page type picks the
 * server response: "weekend_cup" loads a header and "monsoon_cup" a refusal. The play button's
 * outcome is read from HCLobbyFragment's view model, whose actionItemEvent holds the action handed
 * on, not from a started activity.
 */
package com.zomato.gamification.handcricket.lobby

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lobby opened through its intent builder loads its page type's header from the backend stand-in; its play button hands the header's action on, after a rotation too; a lobby the server refuses shows the error view. */
@RunWith(RobolectricTestRunner::class)
class HCLobbyActivityTest {

    @Test
    fun lobbyShowsTheHeaderOfItsPageType() {
        StubServer.start()
        val intent = HCLobbyActivity.newIntent(RuntimeEnvironment.getApplication(), HCLobbyInitModel(pageType = "weekend_cup"))
        val activity = Robolectric.buildActivity(HCLobbyActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        // The title is filled once the response arrives, so waiting for non-empty text waits for
        // the load.
        awaitUntil { !title.text.isNullOrEmpty() }
        assertEquals("Weekend Cup", title.text.toString())
        assertEquals("Win 3 matches to enter the final", activity.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nitro_overlay).visibility)

        // performClick skips touch dispatch; the rotation test taps the same button instead.
        activity.findViewById<View>(R.id.bottom_button).performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HCLobbyFragment>().single()
        assertEquals("deeplink", fragment.viewModel?.actionItemEvent?.value?.actionType)
    }

    @Test
    fun afterARotationTheLobbyStandsOnceAndItsPlayButtonStillActs() {
        StubServer.start()
        val intent = HCLobbyActivity.newIntent(RuntimeEnvironment.getApplication(), HCLobbyInitModel(pageType = "weekend_cup"))
        // recreate() tears down and rebuilds the activity as a configuration change does. single()
        // below fails if a second lobby fragment was added beside the restored one.
        val activity = Robolectric.buildActivity(HCLobbyActivity::class.java, intent).setup().recreate().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HCLobbyFragment>().single()
        // The overlay hiding marks the end of the load in the recreated activity.
        awaitUntil { activity.findViewById<View>(R.id.nitro_overlay).visibility == View.GONE }

        tapAtCentre(activity.findViewById(R.id.bottom_button))
        assertEquals("deeplink", fragment.viewModel?.actionItemEvent?.value?.actionType)
    }

    @Test
    fun aLobbyTheServerRefusesShowsTheErrorViewWithItsRetry() {
        StubServer.start()
        val intent = HCLobbyActivity.newIntent(RuntimeEnvironment.getApplication(), HCLobbyInitModel(pageType = "monsoon_cup"))
        val activity = Robolectric.buildActivity(HCLobbyActivity::class.java, intent).setup().get()
        // The error view's button is looked up with ?. because it may not be inflated yet.
        awaitUntil { activity.findViewById<View>(R.id.ncv_button)?.isShown == true }
        assertEquals("Something went wrong", activity.findViewById<TextView>(R.id.ncv_title).text.toString())
        // The header stays hidden when the load is refused.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.header_view).visibility)
    }
}
