/*
 * Shows a list of banks as plain TextView rows, one per bank with its name. ListAdapter diffs each
 * new list against the old one on a background thread, so only changed rows are updated.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.banks.ZBank

/** The bank list: one row a bank, with its name. */
class BankOptionsAdapter : ListAdapter<ZBank, BankOptionsAdapter.BankViewHolder>(DIFF) {

    class BankViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BankViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.nameView.text = getItem(position).name
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ZBank>() {
            // Rows match by bank id; ZBank is a data class, so content equality compares both id
            // and name.
            override fun areItemsTheSame(oldItem: ZBank, newItem: ZBank) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ZBank, newItem: ZBank) = oldItem == newItem
        }
    }
}
