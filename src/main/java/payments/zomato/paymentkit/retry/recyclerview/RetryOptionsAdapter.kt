package payments.zomato.paymentkit.retry.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/** The payment methods offered to retry a failed payment with: one row an option, under its section title. */
class RetryOptionsAdapter : ListAdapter<PaymentOption, RetryOptionsAdapter.OptionViewHolder>(DIFF) {

    class OptionViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.titleView.text = getItem(position).sectionTitle
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PaymentOption>() {
            override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem.optionObject == newItem.optionObject
            override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem == newItem
        }
    }
}
