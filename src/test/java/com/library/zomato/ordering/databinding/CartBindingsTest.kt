package com.library.zomato.ordering.databinding

import android.app.Activity
import android.view.LayoutInflater
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The checked-in bindings inflate their layouts and bind every view, nested bindings apart from each other. */
@RunWith(RobolectricTestRunner::class)
class CartBindingsTest {

    @Test
    fun extrasBindTwoSeparateExtraRows() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        val extras = CartExtrasBinding.inflate(inflater)

        assertNotSame(extras.extra1.checkbox, extras.extra2.checkbox)
        assertEquals(R.id.extra2, extras.extra2.root.id)
        extras.extra1.checkbox.isChecked = true
        assertEquals(false, extras.extra2.checkbox.isChecked)
        assertEquals(R.id.checkbox, CartCreditsBinding.inflate(inflater).checkbox.id)
        // A binding nested two deep: the customisation header holds the restaurant header's binding.
        assertEquals(R.id.timerTag, ItemMenuCustomisationHeaderBinding.inflate(inflater).layoutResHeader.timerTag.id)
        // The cart page: one layout included twice binds twice, and the place-order button holds its own binding.
        val cart = FragmentCartBinding.inflate(inflater)
        assertNotSame(cart.headerLocation.root, cart.schedulingSelector.root)
        assertEquals(R.id.sticky_header_view_2, cart.stickyHeaderView2.root.id)
        assertEquals(R.id.container_data, cart.cartButton.binding.containerData.id)
    }
}
