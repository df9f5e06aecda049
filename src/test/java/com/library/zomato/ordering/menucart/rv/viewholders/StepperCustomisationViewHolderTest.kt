/*
 * Builds a group of two toppings from JSON with Gson and binds it into a row that holds only the
 * stepper_group container. The test then reaches into the strips the holder creates by child
 * index: child 0 of a strip holds name and price, and child 1 is its stepper. One tap adds an
 * option, the group is rebound with that option picked, and two more taps show the group limit and
 * a removal. The listener records add, remove and limit events in order.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A stepper customisation group: one strip per option, and a tap on an option's add picks it, unless the group is full. */
@RunWith(RobolectricTestRunner::class)
class StepperCustomisationViewHolderTest {

    @Test
    fun tappingAnOptionPicksItUntilTheGroupIsFull() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply { addView(LinearLayout(activity).apply { id = R.id.stepper_group }) }
        val holder = StepperCustomisationViewHolder(row, object : StepperCustomisationViewHolder.StepperCustomisationListener {
            override fun onRemoveClicked() {}
            override fun onAdditionLimitReached(item: MenuCustomisationModel, limitType: StepperAdditionLimitType?, value: Int?) { events.add("full ${item.menuItem.name} $limitType $value") }
            override fun onItemRemoved(item: MenuCustomisationModel) { events.add("removed ${item.menuItem.name}") }
            override fun onItemAdded(item: MenuCustomisationModel) { events.add("added ${item.menuItem.name}") }
            override fun onGroupEdited(item: ZMenuGroup, group: Int) {}
            override fun onPlaceholderImageClicked(imageData: ImageData?) {}
        })
        val gson = Gson()
        // Gson sets only the fields named in the JSON, so each topping has just an id, a name, a
        // price and a currency.
        val cheese = gson.fromJson("""{"id":"c","name":"Extra cheese","price":30,"currency":"₹"}""", ZMenuItem::class.java)
        val olives = gson.fromJson("""{"id":"o","name":"Olives","price":20,"currency":"₹"}""", ZMenuItem::class.java)
        // max 1 lets the group hold one picked item. items is set after parsing, so the group
        // holds the two ZMenuItem objects parsed above.
        val group = gson.fromJson("""{"id":"g","name":"Toppings","max":1}""", ZMenuGroup::class.java).apply { items = arrayListOf(cheese, olives) }
        // Binding creates one strip per entry of group.items in list order, which is why olives is
        // child 1.
        holder.bindData(StepperCustomisationGroupData(group, "₹", false, 0))

        val strips = row.findViewById<ViewGroup>(R.id.stepper_group)
        assertEquals(2, strips.childCount)
        val olivesStrip = strips.getChildAt(1) as ViewGroup
        assertEquals("Olives", ((olivesStrip.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // Price 20 with currency "₹" is shown as "₹20", without decimals.
        assertEquals("₹20", ((olivesStrip.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
        val olivesStepper = olivesStrip.getChildAt(1) as ViewGroup
        // Child 1 of the stepper is the control whose tap gives onItemAdded. The test then passes
        // the pick back itself by rebinding with olives replaced, as the sheet would.
        olivesStepper.getChildAt(1).performClick()
        // The sheet takes the pick and binds the group again; the group of one is now full.
        holder.bindData(StepperCustomisationGroupData(group.apply { items = arrayListOf(cheese, ZMenuItem(olives, 1, true)) }, "₹", false, 0))
        ((strips.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1).performClick()
        ((strips.getChildAt(1) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        // Trace: adding olives is allowed. With olives picked and max 1, the add on cheese gives
        // onAdditionLimitReached with GROUP_MAX and value 1 instead of onItemAdded. Child 0 of the
        // olives stepper gives onItemRemoved.
        assertEquals(listOf("added Olives", "full Extra cheese GROUP_MAX 1", "removed Olives"), events)
    }
}
