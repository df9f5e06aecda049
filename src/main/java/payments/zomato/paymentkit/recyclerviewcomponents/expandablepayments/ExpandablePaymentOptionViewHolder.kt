package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener

/** The row of an [ExpandablePaymentOption]: its input, and an error line made when first needed. */
class ExpandablePaymentOptionViewHolder(private val container: LinearLayout) : RecyclerView.ViewHolder(container) {

    /** Told when the typed input matches the option's pattern. */
    interface ExpandablePaymentListener {
        fun onValidInput(option: ExpandablePaymentOption)
    }

    private val input = EditText(container.context).also { container.addView(it) }

    val errorView: Lazy<TextView> = lazy {
        TextView(container.context).apply { visibility = View.GONE }.also { container.addView(it) }
    }

    fun inputField(): EditText = input

    /** The chevron that flips the row: down while collapsed. */
    val expandIcon: Lazy<ZIconFontTextView> = lazy {
        ZIconFontTextView(container.context).apply { setText(R.string.icon_font_chevron_down_large) }.also { container.addView(it) }
    }

    fun bind(option: ExpandablePaymentOption) {
        updateExpandedState(option.showExpanded, option)
        expandIcon.value.setOnClickListener(ImageTextClickListener(22, this, option))
    }

    /** Shows the input while [expanded], the chevron pointing up; collapsed, the input hides. */
    fun updateExpandedState(expanded: Boolean, @Suppress("UNUSED_PARAMETER") option: ExpandablePaymentOption) {
        input.visibility = if (expanded) View.VISIBLE else View.GONE
        expandIcon.value.setText(if (expanded) R.string.icon_font_chevron_up else R.string.icon_font_chevron_down_large)
    }
}
