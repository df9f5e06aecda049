/*
 * Adds SubscriptionFragment to a plain FragmentActivity without a container view. A
 * ClickActionListener built with the page and an ImageData holding a deeplink click action is then
 * invoked directly with a null view. The result is read from the intent the host activity recorded
 * as started.
 */
package com.application.zomato.subscription.view

import androidx.fragment.app.FragmentActivity
import com.application.zomato.newRestaurant.view.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The subscription page added to a plain activity (no first-commit line opens it): a tapped image's action
 * (ClickActionListener type 6) runs on the page's screen.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {

    @Test
    fun aTappedImagesActionRunsOnThePagesScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SubscriptionFragment()
        // Added by tag alone, with no container, and committed now so the page is attached to the
        // host before the click runs.
        host.supportFragmentManager.beginTransaction().add(page, "subscription").commitNow()
        val image = ImageData(clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://gold")))
        // The view argument is null, since the action comes from the image data and the page, not
        // from a clicked view.
        ClickActionListener(6, page, image).onClick(null)
        assertEquals("zomato://gold", shadowOf(host).nextStartedActivity.dataString)
    }
}
