/*
 * Binds an ExpandablePaymentOption to a holder built on a bare LinearLayout and clicks expandIcon
 * twice. It checks that the input field's visibility and the option's showExpanded flag change
 * together: GONE and false, then VISIBLE and true, then back again.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on an expandable payment option's chevron shows its input, and the next one hides it again. */
@RunWith(RobolectricTestRunner::class)
class ExpandablePaymentOptionViewHolderTest {

    @Test
    fun theChevronExpandsAndCollapsesTheOption() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = ExpandablePaymentOptionViewHolder(LinearLayout(activity))
        // The click changes the bound option itself, so its flag is read back from this same
        // object.
        val option = ExpandablePaymentOption(title = "UPI")

        holder.bind(option)
        assertEquals(View.GONE, holder.inputField().visibility)
        holder.expandIcon.value.performClick()
        assertEquals(listOf(View.VISIBLE, true), listOf(holder.inputField().visibility, option.showExpanded))
        holder.expandIcon.value.performClick()

        assertEquals(listOf(View.GONE, false), listOf(holder.inputField().visibility, option.showExpanded))
    }
}
