/*
 * Shows a blocking chat dialog through its builder and confirms it is added under the tag
 * "ChatSDKDialogFragment". It then recreates the host activity and expects the rebuilt fragment
 * manager to hold no fragment under that tag.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat dialog shown over a screen, as the callback screen shows its cancel and restart alerts. */
@RunWith(RobolectricTestRunner::class)
class ChatSDKDialogFragmentTest {

    @Test
    fun aDialogTheSystemRecreatesWithoutItsDataDoesNotStayEmpty() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val builder = ChatSDKDialogFragment.Builder(controller.get())
        // A title, one positive button and the blocking flag are the data the rebuilt dialog won't
        // have.
        builder.viewData = ChatSDKDialogViewData(
            title = TextData("Cancel the callback?"),
            positiveAction = ButtonData().apply { text = "Yes" },
            isBlocking = true
        )
        ChatSDKDialogFragment.Builder.show(builder)
        // Showing commits a fragment transaction, and idling the main looper lets it run before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment"))

        // the device rotates: the system rebuilds the dialog with neither its data nor its listener
        val activity = controller.recreate().get()
        // Lets queued transactions finish before the check, so a dialog that removes itself is
        // already gone.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(
            "a recreated dialog with no title, no buttons and dead taps stays over the screen",
            activity.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment")
        )
    }
}
