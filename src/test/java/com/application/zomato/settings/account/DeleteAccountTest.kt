/*
 * Moves through DeleteAccountActivity's fragment pages by tapping rows by title with tapRow, waits
 * for the activity to finish, then checks three things: what StubServer.accountDeletions recorded,
 * what the two preference stores still hold, and which activity was started. The first test seeds
 * a session in BasePreferencesManager and PreferencesHolder before building the activity, so their
 * clearing can be seen. The second reaches the comment field through the Other reason and its
 * toolbar action.
 */
package com.application.zomato.settings.account

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity
import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Delete account: the user picks a reason (with a comment, for "Other"), confirms on the final
 * page, the request reaches the server with them, and the app forgets the session (the quick-delivery
 * SDK's too) and opens login in a new task.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    /**
     * Idles first so a page pushed by the previous tap is committed, then uses the last fragment
     * as the current page. It lays out that page's list and clicks the first row whose title
     * matches; first throws if no row matches. It idles again so the click's posted work runs.
     */
    private fun tapRow(activity: DeleteAccountActivity, title: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.rv_items)
        // Robolectric does not lay out views on its own. measure(0, 0) passes UNSPECIFIED specs
        // and layout gives the list a 1080x1920 area, so it binds rows as children.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aConfirmedDeletionReachesTheServerAndLogsOut() {
        StubServer.start()
        // Session values are seeded in both stores before the activity starts, so the assertions
        // after deletion can see them removed.
        BasePreferencesManager.putString("access_token", "token-1")
        BasePreferencesManager.putInt(4021, "uid")
        PreferencesHolder.putInt(4021, "user_id")
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()

        tapRow(activity, "I am using a different account")
        // The second tap is on the final page's confirming row, which sends the request.
        tapRow(activity, "Delete my account")
        awaitUntil { activity.isFinishing }

        assertEquals("I am using a different account", StubServer.accountDeletions.last()["reason"].asString)
        assertNull(BasePreferencesManager.getString("access_token", null))
        assertFalse("the quick-delivery SDK keeps the user", PreferencesHolder.contains("user_id"))
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(ZomatoActivity::class.java.name, login.component!!.className)
        // The bitwise and isolates FLAG_ACTIVITY_CLEAR_TASK; any non-zero result means the flag is
        // set on the login intent.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aTypedCommentGoesWithTheOtherReason() {
        StubServer.start()
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()

        // Choosing Other leads to a page with an edit text, so that page's list is laid out here
        // to reach the field.
        tapRow(activity, "Other")
        val page = activity.supportFragmentManager.fragments.last().requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_items)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewById<EditText>(R.id.edit_text).setText("Too many apps on my phone")
        // The toolbar action on the comment page submits the typed text and moves on to the final
        // page.
        page.findViewById<TextView>(R.id.toolbar_action_text).performClick()
        tapRow(activity, "Delete my account")
        awaitUntil { activity.isFinishing }

        val request = StubServer.accountDeletions.last()
        assertEquals("Other", request["reason"].asString)
        assertEquals("Too many apps on my phone", request["comment"].asString)
    }
}
