/*
 * Robolectric test of `ZCustomAlertDialog` as built by its Builder. It sets the button texts from
 * string resources and gives a listener, then shows the dialog and finds it by the tag
 * "ZCustomAlertDialog". It checks that a positive tap goes only to the listener, and that with the
 * listener cleared a negative tap removes the dialog.
 */
package com.zomato.android.zcommons.dialogs

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The alert dialog from its builder: its button texts, a tap handed to the listener, and a dialog without listener closing itself. */
@RunWith(RobolectricTestRunner::class)
class ZCustomAlertDialogTest {

    @Test
    fun buttonsShowTheirTextsAndReachTheListenerOrClose() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        // The texts are given as string resource ids, so the check below compares against the
        // resolved strings "Close" and "Cancel".
        ZCustomAlertDialog.Builder(activity).apply {
            setPositiveText(R.string.close)
            setNegativeText(R.string.cancel)
            listener = object : ZCustomAlertDialog.Listener {
                override fun onPositiveClicked(dialog: ZCustomAlertDialog) { taps.add("positive") }
                override fun onNegativeClicked(dialog: ZCustomAlertDialog) { taps.add("negative") }
            }
        }.show()
        // Idling commits the show, so the fragment can be found by its tag and its view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ZCustomAlertDialog") as ZCustomAlertDialog
        assertEquals("Close", dialog.requireView().findViewById<TextView>(R.id.positive_button).text.toString())
        assertEquals("Cancel", dialog.requireView().findViewById<TextView>(R.id.negative_button).text.toString())
        dialog.positiveButton!!.performClick()
        // The positive tap reaches the listener once, and nothing is recorded for the negative
        // button.
        assertEquals(listOf("positive"), taps)

        // With no listener, the negative tap is expected to close the dialog itself. The following
        // idle lets the removal finish.
        dialog.listener = null
        dialog.negativeButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ZCustomAlertDialog"))
    }
}
