/*
 * Inflates the real cart_personal_details layout and binds three ActionItemData values, one after
 * another, to the same holder. The listener records which callback each value reached. The reports
 * arrive from bind alone, with no tap. "verify_primary_number" and "order_for_someone_else" each
 * reach their own callback. Any other type reaches onActionClicked with its data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's personal details row hands its action on by type: verify the number, order for someone else, or any other action. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsViewHolderTest {

    @Test
    fun handsTheActionOnByItsType() {
        val actions = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With attachToRoot false, the FrameLayout only supplies layout params, and the row is not
        // added to it.
        val row = LayoutInflater.from(activity).inflate(R.layout.cart_personal_details, FrameLayout(activity), false)
        val holder = PersonalDetailsViewHolder(row, object : PersonalDetailsViewHolder.PersonalDetailsClickListener {
            // Records the action type so the fallback case can be told apart from the two
            // dedicated callbacks.
            override fun onActionClicked(data: ActionItemData?) { actions.add("action ${data?.actionType}") }
            override fun onOrderForSomeoneElse() { actions.add("someone else") }
            override fun onVerifyPrimaryNumber() { actions.add("verify") }
        })
        holder.bind(ActionItemData(actionType = "verify_primary_number"))
        holder.bind(ActionItemData(actionType = "order_for_someone_else"))
        holder.bind(ActionItemData(actionType = "open_address"))
        // The order matches the bind order: one callback per bind.
        assertEquals(listOf("verify", "someone else", "action open_address"), actions)
    }
}
