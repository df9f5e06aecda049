/*
 * Mounts a minimal ViewBindingFragment subclass in the home activity. It checks that the screen
 * tracks its screen view once and stores page attributes with a "crystal-" page id. It also checks
 * that attach and resume are reported to the host callback. setUp marks the SDK initialized and
 * enabled and wires the host bridge and analytics before any screen exists. show then starts the
 * stub server, launches home, commits the screen and drains the main looper. Screen views are
 * counted through the host's event list, matched on event name and this screen's page id.
 */
package com.daldelia.quickdelivery

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.camera.core.impl.utils.CommonsKitConfig
import androidx.viewbinding.ViewBinding
import com.application.zomato.tabbed.home.startHome
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil

/** The SDK's base screen: lifecycle events reach the host, and the screen view is sent once, at the right moment. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingFragmentTest {
    /**
     * Has no view model, and its binding's root is a new empty FrameLayout. tracked counts how
     * many times the base class calls trackScreenView.
     */
    class SampleScreen : ViewBindingFragment<ViewBinding>() {
        var tracked = 0
        override fun getViewModel(): BaseViewModel? = null
        /**
         * The parent and attach-to-parent arguments are ignored, so the root is never attached by
         * the inflater itself.
         */
        override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ViewBinding =
            { inflater, _, _ -> FrameLayout(inflater.context).let { root -> ViewBinding { root } } }
        /**
         * Counting happens here rather than in an event, so the tests can compare how often
         * tracking was triggered with how many screen-view events arrived.
         */
        override fun trackScreenView() {
            tracked++
        }
        /**
         * Crystal sets the event name that screenViews counts, and the page id is expected to
         * start with "crystal-".
         */
        override fun getScreenType(): ScreenType = ScreenType.Crystal
    }

    private val host = RecordingSdkCallback()

    @Before
    fun setUp() {
        QuickDeliveryLib.appContext = RuntimeEnvironment.getApplication()
        QuickDeliveryLib.quickDeliverySDKCallback = host
        // Both flags are set directly, which skips the config fetch that would normally decide
        // them.
        QuickDeliveryLib.isInitialized = true
        QuickDeliveryLib.isEnabled = true
        CommonsKitConfig.loadingErrorStateViewProvider = QuickDeliveryLoadingErrorAdapter()
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(host))
        AnalyticsErrorHandlerHolder.init(RuntimeEnvironment.getApplication())
    }

    private fun show(screen: SampleScreen): SampleScreen {
        StubServer.start() // the home screen asks the backend for its tabs
        val activity = startHome()
        // commitNow runs the transaction at once, so the fragment is attached and has a view
        // before the looper is drained.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Runs the main-thread work posted during start-up and the commit, such as the resume that
        // follows attach.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** This screen's own screen views (an earlier test's screen may still send one on its thread). */
    private fun screenViews(screen: SampleScreen) = host.events.count {
        // A screen view counts only if its page_instance_id equals the pageId from this screen's
        // own page attributes model.
        it.first == ScreenType.Crystal.eventName && it.second?.get("page_instance_id") == screen.createPageAttributesModel().pageId
    }

    private fun waitForScreenViews(screen: SampleScreen, count: Int) {
        // The screen view may arrive off the main thread, so the count is polled rather than read
        // once.
        awaitUntil { screenViews(screen) >= count }
    }

    @Test
    fun aScreenSendsOneScreenViewWhenItsViewIsCreatedAndReportsItsLifecycle() {
        val screen = show(SampleScreen())
        waitForScreenViews(screen, 1)
        assertEquals(1, screen.tracked)
        assertEquals(1, screenViews(screen))
        assertTrue(PageAttributesStore.getCurrent()!!.pageId!!.startsWith("crystal-"))
        val name = SampleScreen::class.java.canonicalName
        assertTrue(host.uiEvents.contains("$name FRAGMENT ATTACHED"))
        assertTrue(host.uiEvents.contains("$name FRAGMENT RESUMED"))
    }

    @Test
    fun aViewPagerPageWaitsForItsFirstResume() {
        // The "view_pager_fragment" argument marks the screen as a pager page.
        val screen = SampleScreen().apply { arguments = Bundle().apply { putBoolean("view_pager_fragment", true) } }
        show(screen)
        waitForScreenViews(screen, 1)
        assertEquals(1, screen.tracked)
        // Pause and resume are called directly, standing in for the user leaving the page and
        // coming back.
        screen.onPause()
        screen.onResume()
        // awaitUntil cannot wait for an event that must not happen, so a short sleep gives a
        // wrongly sent second screen view time to arrive before the counts are checked.
        Thread.sleep(100)
        assertEquals(1, screen.tracked)
        assertEquals(1, screenViews(screen))
    }
}
