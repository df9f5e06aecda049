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

    /** The bindings that no file uses (the cart's rows and sheets look their views up by id) bind every id of their layouts. */
    @Test
    fun theBindingsThatNoFileUsesBindTheirLayouts() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(R.id.icon_left_price, CartClickableBillItemBinding.inflate(inflater).iconLeftPrice.id)
        assertEquals(R.id.crossButton, FragmentChooseSidesBinding.inflate(inflater).crossButton.id)
        assertEquals(R.id.lottie_view_3, FragmentDelightFlowBinding.inflate(inflater).lottieView3.id)
        assertEquals(R.id.viewPager, LayoutUpdateOrderSchedulePromtBinding.inflate(inflater).viewPager.id)
        assertEquals(R.id.right_image, LayoutV2CartOfferAvailableStripBinding.inflate(inflater).rightImage.id)
        assertEquals(R.id.checkbox_group, MenuCustomChooseManyBinding.inflate(inflater).checkboxGroup.id)
        assertEquals(R.id.checkbox_group, MenuCustomChooseManyV2Binding.inflate(inflater).checkboxGroup.id)
    }
}
