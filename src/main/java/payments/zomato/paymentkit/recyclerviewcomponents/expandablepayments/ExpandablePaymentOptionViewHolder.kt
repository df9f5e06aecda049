package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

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
}
