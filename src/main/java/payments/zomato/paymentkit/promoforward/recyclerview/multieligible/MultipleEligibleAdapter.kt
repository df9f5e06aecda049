/*
 * Lists payment options as text rows of their section titles, with no click handling; the other
 * option lists extend it unchanged. DIFF matches rows by optionObject and rebinds a row only when
 * the whole option differs.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/** The payment methods that each get the promo when several are eligible: one row an option, under its section title. */
open class MultipleEligibleAdapter : ListAdapter<PaymentOption, MultipleEligibleAdapter.OptionViewHolder>(DIFF) {

    class OptionViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.titleView.text = getItem(position).sectionTitle
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PaymentOption>() {
            // Matching on optionObject means an option whose title or id changed is rebound in
            // place rather than removed and added again.
            override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem.optionObject == newItem.optionObject
            override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem == newItem
        }
    }
}
