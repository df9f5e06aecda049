/*
 * Binds a strip of two order dishes into a vertical row that holds a title and an empty container;
 * the row is attached to the activity first. After the main looper idles, every card's parent
 * container must carry the holder's maxParentContainer height. A tap on the second card's add
 * button must hand back that dish object.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The menu's quick-nav strip: a card per dish of the order, all of one height, and a card's add button reaches the menu. */
@RunWith(RobolectricTestRunner::class)
class V2QuickNavStripViewHolderTest {

    @Test
    fun listsTheOrderDishesAtOneHeight() {
        val added = mutableListOf<QuickNavOrderItemData>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(activity).apply { id = R.id.title })
            addView(LinearLayout(activity).apply { id = R.id.container })
        }
        // The row is attached before binding so the cards can be measured and laid out.
        activity.setContentView(row)
        val holder = V2QuickNavStripViewHolder(row, object : QuickNavOrderItemView.QuickNavItemListener {
            override fun onItemClick(data: QuickNavOrderItemData) {}
            override fun onRightButtonClick(data: QuickNavOrderItemData) { added.add(data) }
        })
        val naan = QuickNavOrderItemData(title = "Butter Naan", rightButton = ButtonData().apply { text = "ADD" }, isEnabled = true)
        // This card has a longer wrapping title and an extra price line compared with the naan
        // card. Matching heights therefore come from the holder setting them, not from equal
        // content.
        val dal = QuickNavOrderItemData(title = "Dal Makhani with a long name that wraps", subtitle1 = TextData("₹280"),
            rightButton = ButtonData().apply { text = "ADD" }, isEnabled = true)
        holder.bind(V2QuickNavStripData(title = TextData("Order again"), orderItems = listOf(naan, dal)))
        // Idling runs anything the bind posted to the main looper before the heights are read.
        ShadowLooper.idleMainLooper()

        assertEquals("Order again", row.findViewById<TextView>(R.id.title).text.toString())
        val cards = holder.container!!
        assertEquals(2, cards.childCount)
        val heights = (0 until 2).map { (cards.getChildAt(it) as QuickNavOrderItemView).parentContainer!!.layoutParams.height }
        // Both cards' layoutParams heights are compared with the holder's own maxParentContainer
        // value.
        assertEquals(listOf(holder.maxParentContainer, holder.maxParentContainer), heights)
        cards.getChildAt(1).findViewById<View>(R.id.right_button).performClick()
        // assertSame needs the very dal object, so the card at index 1 belongs to the second entry
        // of orderItems.
        assertSame(dal, added.single())
    }
}
