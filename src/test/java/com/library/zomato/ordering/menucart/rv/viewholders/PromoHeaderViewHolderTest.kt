/*
 * Builds the header's view tree by hand in a Robolectric activity, with two ZTextViews carrying
 * the ids the holder looks up. The test binds a header that has an action and taps it, then
 * rebinds a header without one and taps again. The listener only records the actionType of each
 * action it is handed, so the final list shows which taps got through.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.PromoHeaderData
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu's offers header: its title and subtitle, and a tap opens the header's action; without one a tap does nothing. */
@RunWith(RobolectricTestRunner::class)
class PromoHeaderViewHolderTest {

    @Test
    fun showsTheOfferAndATapOpensItsAction() {
        // Holds one entry per listener call; a call with a null action would still add an entry,
        // recorded as null.
        val actions = mutableListOf<String?>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = ZTextView(activity).apply { id = R.id.promo_header_title }
        val subtitle = ZTextView(activity).apply { id = R.id.promo_header_subtitle }
        val row = LinearLayout(activity).apply { addView(title); addView(subtitle) }
        val holder = PromoHeaderViewHolder(row, object : PromoHeaderViewHolder.ActionListener {
            override fun onActionClick(clickAction: ActionItemData?) { actions.add(clickAction?.actionType) }
        })
        holder.bind(PromoHeaderDataWrapper(PromoHeaderData(TextData("60% off up to ₹120"), TextData("Use code TRYNEW"), clickAction = ActionItemData(actionType = "open_promos"))))

        // The bound TextData strings must reach the two views exactly as given.
        assertEquals("60% off up to ₹120", title.text.toString())
        assertEquals("Use code TRYNEW", subtitle.text.toString())
        row.performClick()
        // The second header has no clickAction, and a call with a null action would add null to
        // the list. A list of exactly one entry therefore shows this tap never reaches the
        // listener, so the rebind does not keep the earlier action.
        holder.bind(PromoHeaderDataWrapper(PromoHeaderData(TextData("Free delivery"))))
        row.performClick()
        assertEquals(listOf<String?>("open_promos"), actions)
    }
}
