/*
 * Shows each payment option as a plain text row of its section title and reports a tap as a SELECT
 * ActionEvent carrying that option. ListAdapter diffs each submitted list against the previous one
 * using DIFF.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Action
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionEvent
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/** The payment options list; a tap on a row sends a SELECT [ActionEvent] for its option to [onAction]. */
class PaymentOptionsAdapter(private val onAction: (ActionEvent) -> Unit) :
    ListAdapter<PaymentOption, PaymentOptionsAdapter.OptionViewHolder>(DIFF) {

    class OptionViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    /**
     * Each row is a bare TextView built in code, with no layout inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        holder.titleView.text = option.sectionTitle
        /**
         * The listener is set again on every bind, so a recycled row reports the option now at its
         * position, not an earlier one.
         */
        holder.titleView.setOnClickListener { onAction(ActionEvent(Action.SELECT, option)) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PaymentOption>() {
            // Rows are the same item when their optionObject values are equal, so two options that
            // both lack one (null) count as one item.
            override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem.optionObject == newItem.optionObject
            override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem == newItem
        }
    }
}
