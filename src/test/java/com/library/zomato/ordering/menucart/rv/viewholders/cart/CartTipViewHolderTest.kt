/*
 * Builds the tip row by hand and sets it as the activity's content, then binds three tip amounts
 * with the currency shown in each pill. The listener keeps only the amounts passed to
 * onTipApplied, in order. The test reads the pills from the tip option view's pill container and
 * taps the second. It then taps the reset container, checking the total text and the reset
 * container's visibility between steps.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The cart's tip row: a pill per tip amount; a tapped pill applies its tip and shows it, and reset takes the tip off. */
@RunWith(RobolectricTestRunner::class)
class CartTipViewHolderTest {

    @Test
    fun tappedPillAppliesItsTipAndResetRemovesIt() {
        // Amounts passed to onTipApplied, in call order; the other callbacks are ignored.
        val applied = mutableListOf<BigDecimal>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Text views at each id the holder reads; shouldApplyAlwaysTitle and the checkbox are
            // present, though this test does not check them.
            listOf(R.id.title, R.id.subtitle1, R.id.subtitle2, R.id.total, R.id.shouldApplyAlwaysTitle).forEach { addView(ZTextView(activity).apply { id = it }) }
            addView(CartRiderTipOptionView(activity).apply { id = R.id.cart_tip_options_view })
            // The reset button sits inside its own container; the holder toggles the container's
            // visibility, and the test taps the container.
            addView(FrameLayout(activity).apply { id = R.id.reset_button_container; addView(SushiButton(activity).apply { id = R.id.reset_button }) })
            addView(ZCheckBox(activity).apply { id = R.id.checkbox })
        }
        // Attaches the row to the activity's window before the holder is built and bound.
        activity.setContentView(row)
        val holder = CartTipViewHolder(row, object : CartTipViewHolder.CartTipListener {
            override fun onTipSelected(isCustomTipSelected: Boolean, isIncrement: Boolean, pillText: String?, amount: Double?, isPillSelected: Boolean?, incrementAmount: Double?) {}
            override fun onTipApplied(amount: BigDecimal, tipPopup: TipPopup?, isCustomTip: Boolean, isIncrement: Boolean?, tipAmount: Double?, shouldShowPopup: Boolean?, animatorData: DuplicateViewAnimatorData?) { applied.add(amount) }
            override fun onCustomTipClicked() {}
            override fun onPillTapped(itemTag: String, position: Int, animatorData: DuplicateViewAnimatorData?) {}
            override fun onSaveTipToggled(shouldSave: Boolean) {}
        })
        // tipPillShowsCurrency = true puts "₹" before each amount, so 20, 30 and 50 become ₹20,
        // ₹30 and ₹50.
        holder.bindTipData(CartTipData(title = TextData("Tip your delivery partner"), currency = "₹", tipAmounts = listOf(20, 30, 50), tipPillShowsCurrency = true))

        assertEquals("Tip your delivery partner", holder.titleText.text.toString())
        val pills = holder.tipOptionsView.tipPillContainer
        // One TextView child per amount, in the order of tipAmounts.
        assertEquals(listOf("₹20", "₹30", "₹50"), (0 until pills.childCount).map { (pills.getChildAt(it) as TextView).text.toString() })
        // No tip has been applied yet, so the reset container is hidden.
        assertEquals(View.GONE, holder.resetButtonContainer.visibility)

        // Index 1 is the 30 pill.
        pills.getChildAt(1).performClick()
        // BigDecimal.equals compares scale. valueOf(30.0) has scale 1, so the applied amount must
        // be 30.0, not 30.
        assertEquals(listOf(BigDecimal.valueOf(30.0)), applied)
        // The total shows the tapped pill's amount with its currency.
        assertEquals("₹30", holder.totalText.text.toString())
        // Once a tip is applied, the reset container is shown.
        assertEquals(View.VISIBLE, holder.resetButtonContainer.visibility)

        holder.resetButtonContainer.performClick()
        // Reset applies BigDecimal.ZERO (scale 0), which takes the tip off.
        assertEquals(BigDecimal.ZERO, applied.last())
    }
}
