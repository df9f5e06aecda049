/*
 * Robolectric test that binds two check-box datas in turn to one V4InstructionsCheckBoxView and
 * taps its checkBoxView at the centre after each bind. The enabled box is expected to flip both
 * the widget and the bound data's isChecked. The disabled box stays unchecked, and the second
 * TextData passed to ImageTextCheckBox3Data is shown as a toast instead. The listener is expected
 * to hear both taps.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.app.Activity
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A tap on an instruction's check box tells the listener; it flips the box, or, when disabled, says why instead. */
@RunWith(RobolectricTestRunner::class)
class V4InstructionsCheckBoxViewTest {

    @Test
    fun aTapFlipsAnEnabledBoxAndShowsWhyADisabledOneStays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val told = mutableListOf<String?>()
        val view = V4InstructionsCheckBoxView(activity)
        view.listener = object : V4InstructionsCheckBoxView.Interaction {
            override fun onCheckBoxClicked(item: ImageTextCheckBox3Data?) { told.add(item?.checkBoxData?.title?.text) }
        }
        activity.setContentView(view)
        // The same checkBoxView instance serves both binds, and the test keeps this one reference
        // throughout.
        val box = view.checkBoxView!!

        view.setData(ImageTextCheckBox3Data(CheckBoxData(title = TextData("Leave at the door"), isChecked = false)))
        tapAtCentre(box)
        assertTrue(box.isChecked)
        assertEquals(true, view.checkBoxItem?.checkBoxData?.isChecked)

        view.setData(ImageTextCheckBox3Data(CheckBoxData(title = TextData("Avoid calling"), isChecked = false, isDisabled = true), TextData("Not for this order")))
        tapAtCentre(box)
        assertFalse(box.isChecked)
        // ShadowToast returns the text of the latest toast that Robolectric captured, which here
        // is the second argument given to the data.
        assertEquals("Not for this order", ShadowToast.getTextOfLatestToast())

        assertEquals(listOf("Leave at the door", "Avoid calling"), told)
    }
}
