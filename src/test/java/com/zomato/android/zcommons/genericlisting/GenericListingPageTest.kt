/*
 * Robolectric tests of the generic listing page. `open` resolves an "open generic listing" action
 * from a plain host activity and takes the intent it started from the shadow. It then builds
 * `GenericListingActivity` from that intent, since started activities are only recorded, not
 * launched. The page's header and rows come from the stub server. The second test calls the page's
 * view model `handleAction` directly and checks its return value and its effect.
 */
package com.zomato.android.zcommons.genericlisting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An "open generic listing" action opens the listing page, which loads its header and rows from the backend. */
@RunWith(RobolectricTestRunner::class)
class GenericListingPageTest {

    private fun open(page: String): GenericListingActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The page to load is chosen by the `postParams` "page=<name>" sent to
        // "gw/generic_listing".
        val action = OpenGenericListingPageAction(ApiCallActionData(url = "gw/generic_listing", postParams = "page=$page"))
        CrystalActionItemsResolver.resolveActionItemByActionData(ActionItemData(actionData = action), host)
        return Robolectric.buildActivity(GenericListingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theListingPageShowsTheRowsTheBackendSends() {
        StubServer.start()
        val activity = open("offers")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows arrive asynchronously, so the wait lasts until the adapter has at least one item.
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Offers near you", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)

        // "nothing" is a page the stub does not have. It is expected to show the message "No such
        // page: nothing" with an adapter that exists but holds zero items.
        val missing = open("nothing")
        val message = missing.findViewById<TextView>(R.id.message)
        awaitUntil { message.visibility == View.VISIBLE }
        assertEquals("No such page: nothing", message.text.toString())
        assertEquals(0, missing.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** The page's actions: a toast is shown, another listing page is opened, "dismiss_page" closes it, others are not taken. */
    @Test
    fun thePageRunsTheActionsItTakes() {
        StubServer.start()
        val activity = open("offers")
        val viewModel = activity.viewModel

        // `handleAction` returns true for each action it takes. The toast appears only after the
        // main looper is idled.
        assertTrue(viewModel.handleAction(ActionItemData(actionData = ToastActionData(TextData("2 offers for you")))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2 offers for you", ShadowToast.getTextOfLatestToast())

        val next = OpenGenericListingPageAction(ApiCallActionData(url = "gw/generic_listing", postParams = "page=offers"))
        assertTrue(viewModel.handleAction(ActionItemData(actionData = next)))
        shadowOf(Looper.getMainLooper()).idle()
        // A second listing action starts another `GenericListingActivity`, seen as the next intent
        // recorded for this page.
        assertEquals(GenericListingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A "deeplink" action type is not taken here: it returns false and leaves the page open.
        assertFalse(viewModel.handleAction(ActionItemData(actionType = "deeplink")))
        assertFalse(activity.isFinishing)
        // "dismiss_page" returns true and finishes the page once the looper runs.
        assertTrue(viewModel.handleAction(ActionItemData(actionType = "dismiss_page")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
