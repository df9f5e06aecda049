/*
 * Drives the side drawer two ways. First it is hosted alone in a bare activity and fed header
 * state through its view model; then it is reached through the full home screen, with StubServer
 * answering the home's requests. The first test sets the header live data and idles the main
 * looper so observers render it. It then clicks the bottom button and reads the view model's click
 * event. The second test starts the home, waits for the visible tabs page and taps its profile
 * picture. It then checks the drawer's rows and the activities their taps start.
 */
package com.application.zomato.user.drawer

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.startHome
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The side drawer: the home's profile picture opens it with the side menu's rows of the home response (listings and
 * text tag rows), and a row opens what its action names; it shows the header state set on its view model, and its
 * bottom button posts the button's action.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {

    @Test
    fun headerShowsAndBottomButtonPostsItsAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val action = ActionItemData("deeplink", DeeplinkActionData("zomato://login"))
        val button = ButtonData().apply {
            text = "Log in"
            clickAction = action
        }
        // The value is set on the test thread but read back only after idling the main looper,
        // which runs the fragment's observers that fill the header views.
        fragment.viewModel!!.headerLiveData.value =
            HeaderDataHolder(HeaderData(title = TextData("Asha"), bottomButton = button))
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        assertEquals("Asha", view.findViewById<TextView>(R.id.drawer_header_title).text.toString())
        val bottom = view.findViewById<TextView>(R.id.drawer_bottom_button)
        assertEquals("Log in", bottom.text.toString())

        bottom.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click event is wrapped, so getContent unwraps it; assertSame requires the very
        // action instance given to the button, not just an equal one.
        assertSame(action, fragment.viewModel!!.clickActionLiveData.value?.getContent())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theHomeOpensTheDrawerAndARowOpensItsAction() {
        StubServer.start()
        LocationKitUtils.updateLocation(ZomatoLocation().apply { lat = 28.62; lon = 77.22 })
        val home = startHome()
        // More than one TabsFragment can be attached, so both the wait and the lookup keep only
        // the one whose user-visible hint is set; single fails if none or several match.
        awaitUntil { home.supportFragmentManager.fragments.any { it is TabsFragment && it.userVisibleHint && it.isViewInflated() } }
        val page = home.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        tapAtCentre(page.requireView().findViewById(R.id.profile_image))

        val drawer = home.supportFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        val rows = drawer.requireView().findViewById<RecyclerView>(R.id.drawer_rows)
        // Rows arrive asynchronously, so the wait polls every 20 ms until the RecyclerView has
        // laid out at least one child; the first four are then read as plain text rows.
        awaitUntil(stepMs = 20) { rows.childCount > 0 }
        val texts = (0 until 4).map { rows.getChildAt(it) as TextView }
        assertEquals(listOf("Your activity", "Your collections", "Track your order", "Rate your gold visit"), texts.map { it.text.toString() })
        // Clearing earlier started activities makes nextStartedActivity return the one that the
        // row tap starts, not something the home launched before.
        shadowOf(home).clearNextStartedActivities()
        tapAtCentre(texts[1])
        assertEquals("zomato://bookmarks/mycollection", shadowOf(home).nextStartedActivity?.dataString)

        // The text tag section is a row of its own: its title and tag, and a tap opens its action.
        val tagRow = rows.getChildAt(4) as ViewGroup
        assertEquals(listOf("Gold membership", "Active"), (0 until tagRow.childCount).map { (tagRow.getChildAt(it) as TextView).text.toString() })
        tapAtCentre(tagRow)
        assertEquals("zomato://gold_rating?visit_id=42", shadowOf(home).nextStartedActivity?.dataString)
    }
}
