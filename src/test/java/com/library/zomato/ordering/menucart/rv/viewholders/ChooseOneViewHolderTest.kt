/*
 * Binds a size group of two options to ChooseOneViewHolder and checks picking by tap and the reset
 * of a disabled group. Resets come through the holder's own listener, while checks and unchecks go
 * to the ButtonSetListener passed to bind. Both append to one events list, so each expected list
 * shows which path fired. JUnit creates a new instance for each test, so every test gets its own
 * events, group and holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.MotionEvent
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomizationV3Data
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.library.zomato.ordering.views.ZCheckableStripWithImageV3
import com.zomato.ui.android.buttonSet.ButtonSetListener
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroupV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A choose-one customisation group drawn as strips: one option is picked at a time, and a disabled group resets. */
@RunWith(RobolectricTestRunner::class)
class ChooseOneViewHolderTest {

    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The group is parsed from JSON. Regular, at 149, starts selected, and Large, at 249, does
     * not.
     */
    private val group = Gson().fromJson(
        """{"id":"size","min":1,"resolved_items":[{"id":"regular","name":"Regular","price":149,"isSelected":true},{"id":"large","name":"Large","price":249}]}""",
        ZMenuGroup::class.java
    )
    private val holder = ChooseOneViewHolder(
        FrameLayout(activity).apply { addView(ZCheckableStripRadioGroupV2(activity).apply { id = R.id.radio_group }) },
        object : ChooseOneViewHolder.ChooseOneListener {
            override fun onReset() { events.add("reset") }
            // Group selection is not recorded, so the events list holds only resets, checks and
            // unchecks.
            override fun onGroupSelected(group: ZMenuGroup, indexInContainer: Int, groupItemConfig: HashMap<String, ModifierItemConfigData>?) = Unit
        }
    )
    private val buttonSetListener = object : ButtonSetListener<MenuCustomisationModel?> {
        override fun onItemChecked(item: MenuCustomisationModel?) { events.add("checked ${item?.menuItem?.id}") }
        override fun onItemUnchecked(item: MenuCustomisationModel?) { events.add("unchecked ${item?.menuItem?.id}") }
    }

    /**
     * The strips are the radio group's children, in resolved_items order.
     */
    private fun strip(index: Int) = holder.radioGroup.getChildAt(index) as ZCheckableStripWithImageV3

    @Test
    fun aTapPicksAnOptionAndUnpicksTheOtherWithDeltaPrices() {
        // enableDeltaPriceCustomisation is on. This test checks the picks, not the prices shown.
        holder.bind(ChooseOneCustomizationV3Data(group, currency = "₹", enableDeltaPriceCustomisation = true), buttonSetListener)
        assertEquals(2, holder.radioGroup.childCount)
        assertTrue(strip(0).isChecked)

        strip(1).performClick()
        // A second tap on the strip that is already checked is expected to send nothing, so the
        // list holds one uncheck and one check.
        strip(1).performClick()

        // The old choice is reported as unchecked before the new one is reported as checked.
        assertEquals(listOf("unchecked regular", "checked large"), events)
        assertTrue(strip(1).isChecked && !strip(0).isChecked)
        // formatPrice of 0.0, for data built without currency or delta prices, is expected to give
        // empty text.
        assertEquals("", ChooseOneViewHolder.formatPrice(0.0, ChooseOneCustomizationV3Data(group)))
    }

    @Test
    fun aDisabledGroupTakesNoPickAndATapResetsIt() {
        holder.bind(ChooseOneCustomizationV3Data(group, isEnabled = false), buttonSetListener)
        // A raw down-then-up is dispatched instead of performClick, so the tap goes through the
        // strip's touch handling while the group is disabled.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            strip(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0))
        }

        // Only the reset fires. No check or uncheck reaches the ButtonSetListener, and the strip
        // stays unchecked.
        assertEquals(listOf("reset"), events)
        assertTrue(!strip(1).isChecked)
    }
}
