/*
 * Robolectric test of a generic bottom sheet opened by the "open_generic_bottom_sheet" action.
 * `CrystalActionItemsResolver` turns the action into a fragment, found afterwards by the tag
 * "GenericBottomSheetV2". The sheet's header, button row and bottom text are read from its view. A
 * tap on the button whose click action is "dismiss" must then remove the sheet.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A server-driven sheet, opened by its action: the row of two buttons split by its proportion, the bottom text, and a "dismiss" button closing it. */
@RunWith(RobolectricTestRunner::class)
class GenericBottomSheetTest {

    @Test
    fun buttonRowIsWeightedAndDismissClosesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val data = GenericBottomSheetData(
            header = GenericBottomSheetData.Header(title = TextData("Leave the cart?")),
            horizontalBottomButtons = GenericBottomSheetData.HorizontalBottomButtons(
                leftButtonData = ButtonData().apply { text = "Stay" },
                rightButtonData = ButtonData().apply { text = "Leave"; clickAction = ActionItemData("dismiss") },
                proportionateWidth = 1f,
            ),
            bottomText = TextData("Your items stay saved"),
        )
        CrystalActionItemsResolver.resolveActionItemByActionData(ActionItemData("open_generic_bottom_sheet", data), activity)
        // Idling commits the sheet's fragment transaction so it can be found by tag and has a
        // view.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as BaseGenericBottomSheet

        val view = sheet.requireView()
        assertEquals("Leave the cart?", view.findViewById<TextView>(R.id.header_title).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.horizontal_buttons_layout).visibility)
        assertEquals(0.5f, (view.findViewById<View>(R.id.left_bottom_button).layoutParams as LinearLayout.LayoutParams).weight)
        assertEquals("Leave", view.findViewById<TextView>(R.id.right_bottom_button).text.toString())
        assertEquals("Your items stay saved", view.findViewById<TextView>(R.id.bottom_text).text.toString())

        view.findViewById<View>(R.id.right_bottom_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap and an idle, no fragment is left under the sheet's tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2"))
    }
}
