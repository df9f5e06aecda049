/*
 * Binds an info line with a background colour into a hand-built container, then rebinds the same
 * holder with plain text. The checks on background and start padding show the frame is applied on
 * the first bind and removed on the second, as when a reused holder gets new data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An information line of the cart: framed when it has a fill or border colour, plain otherwise, also when reused. */
@RunWith(RobolectricTestRunner::class)
class CartInfoTextViewHolderTest {

    @Test
    fun showsTheLineFramedOnlyWithAColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = ZTextView(activity).apply { id = R.id.title }
        val container = LinearLayout(activity).apply {
            id = R.id.container
            addView(ZRoundedImageView(activity).apply { id = R.id.image })
            addView(title)
        }
        // The holder gets an outer LinearLayout, while the test keeps direct references to the
        // inner container and title to inspect them.
        val holder = CartInfoTextViewHolder(LinearLayout(activity).apply { addView(container) })

        // Only bgColor is set in infoData. ColorData "green" and "100" is enough to give the
        // container a background drawable and a start padding above zero.
        holder.bind(CartInfoTextData(TextData("Free delivery on this order"), infoData = CartInfoTextData.InfoData(bgColor = ColorData("green", "100"))))
        assertEquals("Free delivery on this order", title.text.toString())
        assertNotNull(container.background)
        assertTrue(container.paddingStart > 0)

        holder.bind(CartInfoTextData(TextData("Packed with care")))
        assertEquals("Packed with care", title.text.toString())
        // Both background and padding must be reset by the second bind, or the reused container
        // would keep the frame from the first.
        assertNull(container.background)
        assertEquals(0, container.paddingStart)
    }
}
