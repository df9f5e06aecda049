/*
 * Shows one data row through UniversalAdapter with a single renderer, lays the RecyclerView out in
 * a fresh Activity, and clicks the first child view. Every callback is collected into the reported
 * list, in call order. firstRow builds a new Activity and list on each call, and JUnit creates a
 * new instance for each test method, so reported starts empty every time.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckboxViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartExtraViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cart's extra (cutlery, carry bag) and header rows, shown by their renderers in the kit's list adapter: what a tap
 * on the row and on its checkbox report to the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartRenderersTest {

    private val reported = mutableListOf<Any?>()

    /** The first row of a list that shows [rows] with [renderer]. */
    private fun firstRow(renderer: DataRenderer<*, *>, vararg rows: UniversalRvData): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = UniversalAdapter(listOf(renderer))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setItems(rows.toList())
        // Measuring and laying out by hand makes the list attach its rows at once, so
        // getChildAt(0) is the first row's view rather than null.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }

    @Test
    fun aTapOnAnExtraRowTicksItsCheckboxAndReportsTheExtrasId() {
        val row = firstRow(CartExtraRenderer(object : CartExtraViewHolder.CartExtraClickListener {
            override fun onCheckedChanged(ID: Int, isChecked: Boolean) { reported.add(ID to isChecked) }
        }), CartExtraData(7, "Send cutlery", "Help us reduce plastic"))

        assertEquals("Send cutlery", row.findViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        // Two taps toggle the checkbox twice, so the listener gets the extra's id 7 with true,
        // then with false.
        row.performClick()
        assertEquals(listOf(7 to true, 7 to false), reported)
    }

    @Test
    fun aHeaderRowSendsItsActionOnATapAndItsCheckboxsActionOnATick() {
        val headerAction = ActionItemData("open_sheet")
        val tickAction = ActionItemData("toggle_gift")
        val checkBox = CheckBoxData(isChecked = false, clickActionData = tickAction)
        val row = firstRow(CartHeaderRenderer(object : CartCheckboxViewHolder.CartHeaderClickListener {
            override fun onCheckboxStateChanged(clickActionData: ActionItemData?) { reported.add(clickActionData) }
            override fun onHeaderClicked(clickAction: ActionItemData?) { reported.add(clickAction) }
        }), CartHeaderData(TextData("Sending as a gift?"), checkBox, headerAction))

        row.performClick()
        // The row tap reports the header's own action; the checkbox tap reports the checkbox
        // data's action, in that order.
        row.findViewById<View>(R.id.checkbox).performClick()
        assertEquals(listOf(headerAction, tickAction), reported)
        // The tick is also written back into the CheckBoxData passed in, which began with
        // isChecked false.
        assertEquals(true, checkBox.isChecked)
    }
}
