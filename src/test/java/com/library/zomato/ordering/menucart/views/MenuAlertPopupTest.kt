/*
 * One Robolectric test hosts a MenuFragment in MenuFragmentTest.MenuHost for restaurant 501 and
 * reaches its MenuFragmentViewModelImpl. It posts CustomAlertPopupData through alertPopupEvent and
 * checks the dialog ShadowAlertDialog reports as latest. While that dialog shows, a second event
 * must not replace it, and the action button must close it.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.commons.common.CommonEventData
import com.zomato.stubserver.StubServer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The menu page shows the alert popups its view model is sent (an offer unlocked), one at a time. */
@RunWith(RobolectricTestRunner::class)
class MenuAlertPopupTest {

    @Test
    fun aPopupShowsOverTheMenuAndNoSecondOneWhileItShows() {
        StubServer.start()
        val host = Robolectric.buildActivity(MenuFragmentTest.MenuHost::class.java, Intent().putExtra("res_id", 501)).setup().get()
        val fragment = MenuFragment()
        // commitNow attaches the fragment synchronously, so its viewModel and observers exist on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "MenuFragment").commitNow()
        val viewModel = fragment.viewModel as MenuFragmentViewModelImpl

        val offer = CustomAlertPopupData("offer", title = TextData("Offer unlocked"), subtitle = TextData("Free dessert on this order"),
            actionButton = ButtonData().apply { text = "Got it" })
        // Setting value on the main thread delivers the event to active observers at once, so the
        // dialog already exists when getLatestAlertDialog is called.
        viewModel.alertPopupEvent.value = CommonEventData(offer)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Offer unlocked", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Free dessert on this order", dialog.findViewById<TextView>(R.id.subtitle).text.toString())

        viewModel.alertPopupEvent.value = CommonEventData(CustomAlertPopupData("second", title = TextData("Another popup")))
        // assertSame proves no newer AlertDialog was created for the second event while the first
        // still shows.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())

        dialog.findViewById<View>(R.id.actionButton).performClick()
        // Idling the main looper lets the dismissal posted by the click finish before isShowing is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
