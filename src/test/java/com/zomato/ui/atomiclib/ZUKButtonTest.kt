/*
 * Builds a ZUKButton from an attribute set and, after it joins a layout, checks its title and
 * subtitle, its enabled state, and the width and height taken from the custom-size attributes.
 */
package com.zomato.ui.atomiclib

import android.app.Activity
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZUKButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The legacy button from its XML attributes (read by index from StyleableAttrs.buttonAttrs): texts, enabled flag and a custom size. */
@RunWith(RobolectricTestRunner::class)
class ZUKButtonTest {

    @Test
    fun xmlAttributesGiveItsTextsStateAndCustomSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // zukButtonSize "3" is given together with the custom width and height, and the 200×60
        // asserted below shows those two take effect with that size value.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.zukPrimaryText, "Follow")
            .addAttribute(R.attr.zukSubText, "12 followers")
            .addAttribute(R.attr.zukEnabled, "false")
            .addAttribute(R.attr.zukButtonSize, "3")
            .addAttribute(R.attr.buttonCustomWidth, "200px")
            .addAttribute(R.attr.buttonCustomHeight, "60px")
            .build()
        val button = ZUKButton(activity, attrs)
        // The button is added with 10×10 layout params, so the 200×60 read back can only come from
        // the button replacing those params with its custom size.
        activity.setContentView(FrameLayout(activity).apply { addView(button, FrameLayout.LayoutParams(10, 10)) })

        assertEquals("Follow", button.views.titleTextView.text.toString())
        assertEquals("12 followers", button.views.subtitleTextView.text.toString())
        assertFalse(button.isEnabled)
        assertEquals(200, button.layoutParams.width)
        assertEquals(60, button.layoutParams.height)
    }
}
