/*
 * Robolectric test that shows the blur dialog fragment over an activity, once with one row and
 * once with no rows. `show` puts the rows under the dialog's bundle key, shows the fragment under
 * a tag, and idles the main looper so the transaction commits. Whether the dialog is present is
 * then read from the fragment manager by tag.
 */
package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The blur dialog over a screen lists the rows it is given and closes by its cross; given none, it closes at once. */
@RunWith(RobolectricTestRunner::class)
class ZBlurDialogTest {

    private fun show(activity: AppCompatActivity, rows: ArrayList<TitleRvData>?, tag: String): ZBlurDialogFragment {
        // The rows go in under the key "BLUR_DIALOG_RV_DATA_BUNDLE_KEY"; a null list is stored as
        // is.
        val dialog = ZBlurDialogFragment().apply { arguments = Bundle().apply { putSerializable("BLUR_DIALOG_RV_DATA_BUNDLE_KEY", rows) } }
        dialog.show(activity.supportFragmentManager, tag)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun listsItsRowsAndClosesByItsCross() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = show(activity, arrayListOf(TitleRvData(TextData("Offers near you"))), "blur")
        // The list is measured and laid out by hand at 1080×1920 so it creates its child views.
        // Without this, `getChildAt(0)` would have nothing to return.
        dialog.recyclerView.measure(1080, 1920); dialog.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("Offers near you", dialog.recyclerView.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        dialog.iconCross.performClick()
        // Idling runs the dismissal, so no fragment is left under the tag "blur".
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("blur"))

        show(activity, null, "empty")
        // Given null rows, the dialog is expected to be gone by the time `show` has idled the
        // looper.
        assertNull(activity.supportFragmentManager.findFragmentByTag("empty"))
    }
}
