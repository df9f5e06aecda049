/*
 * Binds two cart offer strips, parsed from JSON, to one holder and checks each flow. With
 * is_multi_flow false, the dish block is used, the offer box is GONE, and a tap on the stepper's
 * add reports the strip's res_id. With is_multi_flow true, the dish block hides and a tap on the
 * offer box reports the click action. Both callbacks append to one list, which is checked in order
 * at the end.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's offer strip: one restaurant's cart shows the offer's dish, whose add opens the restaurant; several show the tappable offer box. */
@RunWith(RobolectricTestRunner::class)
class CartOfferAvailableStripViewHolderTest {

    @Test
    fun theDishsAddOpensItsRestaurantAndAMultiCartBoxRunsItsAction() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The row nests the offer box and the dish block under one layout, with the child ids the
        // holder looks up.
        val row = LinearLayout(activity).apply {
            addView(LinearLayout(activity).apply { id = R.id.top_container })
            addView(LinearLayout(activity).apply {
                id = R.id.container
                addView(ZTextView(activity).apply { id = R.id.title })
                addView(ZRoundedImageView(activity).apply { id = R.id.image })
                addView(ZIconFontTextView(activity).apply { id = R.id.right_icon })
            })
            addView(LinearLayout(activity).apply {
                id = R.id.dish_info
                addView(ZTextView(activity).apply { id = R.id.offer_title })
                addView(ZTextView(activity).apply { id = R.id.dish_name })
                addView(ImageView(activity).apply { id = R.id.veg_non_veg_icon })
                addView(ZStepper(activity).apply { id = R.id.dish_stepper })
                addView(ZTextView(activity).apply { id = R.id.dish_final_price })
                addView(ZTextView(activity).apply { id = R.id.dish_original_price })
            })
        }
        val holder = CartOfferAvailableStripViewHolder(row, object : CartOfferAvailableStripViewHolder.CartOfferStripListener {
            override fun onActionClick(item: ActionItemData?) { events.add("action ${item?.actionType}") }
            override fun onResIdClick(resId: Int?) { events.add("restaurant $resId") }
        })
        // Parsing from JSON exercises the field names the data class maps, not only its
        // constructor.
        val gson = Gson()
        // Single-restaurant flow with res_id 18. dish_original_price is given as the number 99,
        // while dish_final_price is a string.
        holder.bind(gson.fromJson("""{"res_id":18,"title":{"text":"Free dessert on this order"},"dish_name":"Gulab Jamun","dish_final_price":"₹0","dish_original_price":99,"currency":"₹","is_multi_flow":false}""", CartOfferAvailableStripData::class.java))

        // In this flow the offer box is expected to be GONE while the dish name is shown.
        assertEquals(View.GONE, holder.containerLayout?.visibility)
        assertEquals("Gulab Jamun", holder.dishNameView?.text.toString())
        // Child 2 of the stepper is taken as its add control. The tap is expected to report
        // onResIdClick with 18, not an action.
        holder.dishStepperView?.getChildAt(2)?.performClick()

        // The same holder is rebound with the multi flow, a click_action of type open_promo_page
        // and no dish fields.
        holder.bind(gson.fromJson("""{"res_id":18,"title":{"text":"Free dessert"},"is_multi_flow":true,"click_action":{"type":"open_promo_page"}}""", CartOfferAvailableStripData::class.java))
        // The dish block from the first bind is hidden, so the reused row does not show the
        // earlier dish.
        assertEquals(View.GONE, holder.dishInfoLayout.visibility)
        holder.containerLayout?.performClick()
        // The stepper's tap, carrying 18, is expected first, followed by the offer box's action
        // type.
        assertEquals(listOf("restaurant 18", "action open_promo_page"), events)
    }
}
