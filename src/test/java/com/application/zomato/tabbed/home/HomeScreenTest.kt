/*
 * Each test starts the server, puts a location in LocationKitUtils, launches the home activity and
 * waits for the home response to stop loading. It then checks the bottom bar, the shown tab page,
 * that page's list fragment, an overlay or a prompt. The shown page is the single TabsFragment
 * whose userVisibleHint is set. Work posted by clicks is run by idling the main looper before
 * views are read. Several tests seed or reset shared singletons (ScreenInfo2, preferences,
 * HomeTracking, the server's release list) before launching, and the @After step puts the update
 * helper back for later tests.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.startup.InitializationProvider
import com.application.zomato.R
import com.library.zomato.jumbo2.JCacheManager
import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject
import java.util.concurrent.Callable
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.fragment.TabsRetryClickListener
import com.calvizo.calvizoCommonsKit.utils.ScreenInfo2
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.commons.helpers.BasePreferencesManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.commons.network.Resource
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.tabbed.data.Position
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The home screen as the launcher opens it: HomeViewModel fetches the home response for the
 * current location through HomeApi from the backend stand-in, and the bottom bar shows its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun pointAtBackend() {
        // Runs before every test, so each launch below finds the server already answering the home
        // request.
        StubServer.start()
    }

    /**
     * The refresh tap unregisters the update helper, and nothing in a running process clears its
     * downloaded flag (installing restarts the app), so both are put back for the next test. An answer
     * still on its way is let in here, not on the next test's main looper, where the home is gone.
     */
    @After
    fun forgetTheDownloadedUpdate() {
        // The condition is never true, so this waits out the whole 300 ms timeout.
        awaitUntil(timeoutMs = 300) { false }
        InAppUpdateHelperImpl.appUpdateManager.e(InAppUpdateHelperImpl)
        InAppUpdateHelperImpl.appUpdateManager.d(InAppUpdateHelperImpl)
        InAppUpdateHelperImpl::class.java.getDeclaredField("updateDownloaded").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun launchAt(latitude: Double, longitude: Double): HomeActivity =
        launchAt(ZomatoLocation().apply { lat = latitude; lon = longitude })

    /**
     * The location must be stored before the activity starts, since the view model reads it when
     * the home fetch begins; a null here leaves no current location.
     */
    private fun launchAt(location: ZomatoLocation?): HomeActivity {
        LocationKitUtils.updateLocation(location)
        val activity = startHome()
        // The status is compared by name. If the resource has no value yet, null differs from
        // "LOADING" and the wait ends at once. Otherwise the caller gets a home in SUCCESS or
        // ERROR.
        awaitUntil { activity.getViewModel().homeDataResource.value?.status?.name != "LOADING" }
        return activity
    }

    @Test
    fun showsTheServedCitysTabs() {
        val activity = launchAt(28.62, 77.22)
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        // Every child of the bar is cast to TabView, so any other kind of child view would fail
        // the test with a ClassCastException.
        val titles = (0 until bar.childCount).map { (bar.getChildAt(it) as BottomNavigationBar.TabView).titleTextView.text.toString() }
        assertEquals(listOf("Delivery", "Dining", "Money", "Live"), titles)
        assertTrue(bar.getChildAt(0).isSelected)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.state_container).visibility)
        assertEquals("Delivery", shownPageTitle(activity))
        // A tap on a tab of the bar shows that tab's page.
        bar.getChildAt(1).performClick()
        // Idling runs the work the click posted, so the selection and the shown page are updated
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bar.getChildAt(1).isSelected)
        assertEquals("Dining", shownPageTitle(activity))
        // The dining tab's page is its own kind, the one whose app bar a DiningTabsAppBarListener hears.
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint } is DiningTabsFragment)
    }

    @Test
    fun theMoneyTabsPageShowsItsServedHeader() {
        val activity = launchAt(28.62, 77.22)
        activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).getChildAt(2).performClick()
        // single throws unless exactly one tab page is user-visible, so this also checks that the
        // click left just one page shown.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        assertTrue(page is MoneyTabsFragmentV2)
        // The header comes with the tab's own list answer, which arrives after the click, so the
        // title is read only once the header data is set.
        awaitUntil { (page as MoneyTabsFragmentV2).collapsedNavigationHeaderData != null }
        // The tab's list answer brings its header (tab_headers): the collapsed bar's title.
        assertEquals("Money", (page as MoneyTabsFragmentV2).collapsedTitle!!.text.toString())
    }

    @Test
    fun theShownTabsPageIsTrackedAsLoaded() {
        // Creating the androidx startup provider runs the initializers declared in the manifest,
        // as on a real launch. JCacheManager.instance is read with !! below.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.application.zomato.androidx-startup")
        launchAt(28.62, 77.22)
        // Blocking on an empty task, on Jumbo's worker first and then on the cache's, waits for
        // tasks queued before it, given that each worker runs tasks in submission order.
        Jumbo.worker.submit(Callable { }).get()
        JCacheManager.instance!!.worker.submit(Callable { }).get()
        val loaded = ArrayList<String>()
        // Every cached row is read; use closes the cursor even if parsing a row throws.
        JCacheManager.instance!!.readableDatabase.rawQuery("SELECT cache_data FROM ${JCacheManager.TABLE_NAME}", null).use {
            while (it.moveToNext()) {
                // Each row is JSON whose "payload" field is itself a JSON string, so it is parsed
                // twice before the event object under "value" is reached.
                val event = JSONObject(JSONObject(it.getString(0)).getString("payload")).getJSONObject("value")
                if (event.optString("ename") == "HomePageLoaded") loaded.add(event.getString("var1"))
            }
        }
        // contains rather than equality, so other tabs' load events in the cache don't fail the
        // test.
        assertTrue(loaded.contains("delivery"))
    }

    @Test
    fun theShownTabsPageListsTheServedSnippets() {
        val activity = launchAt(28.62, 77.22)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        val list = page.childFragmentManager.fragments.filterIsInstance<HomeListFragment>().single()
        awaitUntil { list.getAdapter().itemCount != 0 }
        // Idling lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns
        // null for a row not laid out, and the !! would then throw.
        shadowOf(Looper.getMainLooper()).idle()
        val firstRow = list.requireView().findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Saravana Bhavan", firstRow.findViewById<TextView>(R.id.subtitle1).text.toString())
    }

    @Test
    fun aFailedRefreshOfTheHomeListLeavesItsRowsInView() {
        val activity = launchAt(28.62, 77.22)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        val list = page.childFragmentManager.fragments.filterIsInstance<HomeListFragment>().single()
        awaitUntil { list.getAdapter().itemCount != 0 }
        // A refresh whose request fails: the repository publishes the failure as its network callback does.
        list.repository.searchLiveData.value = Resource.error("Connection lost")
        // The failure must neither cover the list with the overlay nor empty the adapter.
        assertEquals(View.GONE, list.nitroOverlay!!.visibility)
        assertTrue(list.getAdapter().itemCount != 0)
    }

    @Test
    fun theDiningTabListsItsOwnRestaurants() {
        val activity = launchAt(28.62, 77.22)
        tapAtCentre(activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).getChildAt(1))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        val list = page.childFragmentManager.fragments.filterIsInstance<HomeListFragment>().single()
        awaitUntil { list.getAdapter().itemCount != 0 }
        // The first item is cast to AccordionSnippetDataType1, so a different first snippet fails
        // with a ClassCastException, not an assertion.
        assertEquals("Indian Accent", (list.getAdapter().items[0] as AccordionSnippetDataType1).header!!.title!!.text)
    }

    @Test
    fun draggingTheHomeListHidesTheAerobarsCartUntilTheListRests() {
        val activity = launchAt(28.62, 77.22)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        val list = page.childFragmentManager.fragments.filterIsInstance<HomeListFragment>().single()
        AeroBarHelper.showAeroBar(activity, AeroBarData(id = "SAVED_CART", title = "Saravana Bhavan", numberOfItems = 2), false)
        val cart = activity.findViewById<TextView>(R.id.aerobar_cart)
        assertEquals("2 items", cart.text.toString())
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Down at y 400 and a move to y 200 make a 200 px upward drag, far past the touch slop, so
        // the list counts it as scrolling.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 400f, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 100f, 200f, 0))
        assertEquals(View.GONE, cart.visibility)
        // Lifting the finger ends the drag; the cart comes back only after the looper runs the
        // work this posts.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 100f, 200f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, cart.visibility)
    }

    @Test
    fun aFloatingImageOverTheTabsHandsItsActionToTheHomeWhenTapped() {
        val activity = launchAt(28.62, 77.22)
        val action = ActionItemData(actionType = "floating_offer")
        // Setting the live data on the main thread makes the activity add the floating view at
        // once.
        activity.getViewModel().floatingViewLiveData.value = TabFloatingViewData(ImageData(clickAction = action))
        val container = activity.findViewById<FrameLayout>(R.id.floating_view_container)
        assertEquals(View.VISIBLE, container.visibility)
        container.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame checks that the very ActionItemData given to the image reaches the view
        // model's action stream.
        assertSame(action, activity.getViewModel().actionLiveData.value)
    }

    @Test
    fun aFloatingButtonAtTheBottomCentreIsCentredAndNoFloatingViewHidesTheContainer() {
        val activity = launchAt(28.62, 77.22)
        val container = activity.findViewById<FrameLayout>(R.id.floating_view_container)
        val button = ButtonData().apply { text = "Offers" }
        activity.getViewModel().floatingViewLiveData.value = TabFloatingViewData(button, TabFloatingViewData.Config(Position.BOTTOM_CENTER.type))
        assertEquals(View.VISIBLE, container.visibility)
        val rules = (container.layoutParams as RelativeLayout.LayoutParams).rules
        // RelativeLayout stores TRUE (-1) for a set rule and 0 for an absent one, so the container
        // is centred and not pinned to the end.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL])
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_END])
        // A null value must both hide the container and remove its previous child.
        activity.getViewModel().floatingViewLiveData.value = null
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }

    private fun shownPageTitle(activity: HomeActivity): String {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Each title check also asserts that the pager's current item equals the view model's
        // selected tab position.
        assertEquals(pager.currentItem, activity.getViewModel().selectedTabPosition.value)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        return page.requireView().findViewById<TextView>(R.id.tab_title).text.toString()
    }

    @Test
    fun withoutALocationThePromptAsksForItAndClosesOnceAllowed() {
        LocationKitUtils.updateLocation(null)
        val activity = startHome()
        val prompt = activity.supportFragmentManager.findFragmentByTag(HomeLocationFragment.TAG) as HomeLocationFragment
        assertEquals("Where should we deliver?", prompt.heading?.text.toString())
        // Granting first means any permission check made by the tap finds the permission already
        // held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        prompt.primaryButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(HomeLocationFragment.TAG))
    }

    @Test
    fun theTabPagesRetryLoadsTheHomeAgain() {
        val activity = launchAt(28.62, 77.22)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        TabsRetryClickListener(page).onClick(page.requireView())
        // Read straight after the click, this shows the retry marks the home as loading before any
        // answer comes back.
        assertEquals("LOADING", activity.getViewModel().homeDataResource.value?.status?.name)
        awaitUntil { activity.getViewModel().homeDataResource.value?.status?.name != "LOADING" }
        assertEquals("SUCCESS", activity.getViewModel().homeDataResource.value?.status?.name)
    }

    @Test
    fun withoutALocationNotNowClosesThePromptWithoutAsking() {
        LocationKitUtils.updateLocation(null)
        val activity = startHome()
        val prompt = activity.supportFragmentManager.findFragmentByTag(HomeLocationFragment.TAG) as HomeLocationFragment
        prompt.secondaryButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(HomeLocationFragment.TAG))
        // No permission request was recorded, so "Not now" closed the prompt without asking the
        // system.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun startupCachesTheScreenWidthBucket() {
        // The bucket is cached statically, so it is cleared first; otherwise a value left by an
        // earlier test would end the wait below.
        ScreenInfo2.widthBucket = null
        launchAt(28.62, 77.22)
        awaitUntil { ScreenInfo2.widthBucket != null }
        // 720 px wide rounds up to the 750 px bucket.
        assertEquals(720, ScreenInfo2.widthPixels)
        assertEquals("750px", ScreenInfo2.widthBucket)
    }

    @Test
    fun withoutPlayServicesStartupKeepsTheStoredAdvertisingId() {
        // An id stored before launch: the lookup failure must leave it as it is.
        BasePreferencesManager.putString("ad_id", "id-of-an-earlier-run")
        launchAt(28.62, 77.22)
        // No Play services are installed here: the id lookup fails and the failure is logged.
        awaitUntil {
            // Only a log whose throwable has a HomeStartupTask frame counts, so the wait ends on
            // that task's failure, not on other AppLogger output.
            ShadowLog.getLogsForTag("AppLogger").any { log ->
                log.throwable?.stackTrace?.any { it.className == HomeStartupTask::class.java.name } == true
            }
        }
        assertEquals("id-of-an-earlier-run", BasePreferencesManager.getString("ad_id", ""))
    }

    @Test
    fun outsideEveryCityShowsTheServersTitleWithoutTabsAndAsksForAnotherLocation() {
        // Latitude 0, longitude 0 lies outside every city the server serves.
        val activity = launchAt(0.0, 0.0)
        assertEquals(0, activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_container).visibility)
        val overlay = activity.findViewById<View>(R.id.nitro_overlay)
        assertEquals("We are not in your area yet", overlay.findViewById<TextView>(R.id.ncv_title).text.toString())
        // The error is shown first; the location prompt opens only after the overlay's button is
        // tapped.
        assertNull(activity.supportFragmentManager.findFragmentByTag(HomeLocationFragment.TAG))
        overlay.findViewById<View>(R.id.ncv_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(HomeLocationFragment.TAG))
    }

    @Test
    fun aLaunchWithoutALocationStartsAtTheOneLastUsedOnTheSameWifi() {
        val wifiManager = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeWifi") })
        // This location is set while connected to HomeWifi, and launchAt(null) then clears it, so
        // the home must start from what was kept for that network.
        LocationKitUtils.updateLocation(ZomatoLocation().apply { lat = 28.62; lon = 77.22 })
        // The flag is reset so that the check below proves this launch used the cached location.
        HomeTracking.locationCacheHit = false
        val activity = launchAt(null)
        assertTrue(HomeTracking.locationCacheHit)
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        assertEquals(4, bar.childCount)
        // A delta of 0.0 asks for exactly the latitude used on that network.
        assertEquals(28.62, activity.getViewModel().latitude, 0.0)
    }

    @Test
    fun aNewerReleaseOpensTheUpdatePromptOverTheHome() {
        // The release list is shared by every test, so the finally block below empties it again.
        StubServer.newAppReleases.add("18.4.0")
        try {
            val home = launchAt(28.62, 77.22)
            var prompt: Intent? = null
            awaitUntil {
                // nextStartedActivity removes each intent it returns, so the last one found is
                // kept when a later poll returns null, and polling goes on until the update
                // dialog's intent is seen.
                prompt = shadowOf(home).nextStartedActivity ?: prompt
                prompt?.component?.className == AppUpdateDialogActivity::class.java.name
            }
            // The dialog is built from the captured intent, so it gets the extras the home put in
            // it.
            val dialog = Robolectric.buildActivity(AppUpdateDialogActivity::class.java, prompt).setup().get()
            assertEquals("Update available", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
            assertEquals("Later", dialog.findViewById<TextView>(R.id.dialog_neutral_button).text.toString())
        } finally {
            StubServer.newAppReleases.clear()
        }
    }

    @Test
    fun tappingRefreshOnTheDownloadedUpdateInstallsIt() {
        val home = launchAt(28.62, 77.22)
        val store = AppUpdateManagerFactory.StandInAppUpdateManager
        // The install count is read before the refresh, so only the one install that refresh
        // triggers is counted below.
        val installs = store.completedUpdates
        // 11: the flexible update finished downloading.
        store.reportInstallStatus(11)
        // Idling lets the install-status listener's work run, which shows the snackbar.
        shadowOf(Looper.getMainLooper()).idle()
        val message = home.findViewById<TextView>(R.id.snackbar_text)
        assertEquals("The latest version of the app is ready", message.text.toString())
        home.findViewById<TextView>(R.id.snackbar_action).performClick()
        assertEquals(installs + 1, store.completedUpdates)
    }
}
