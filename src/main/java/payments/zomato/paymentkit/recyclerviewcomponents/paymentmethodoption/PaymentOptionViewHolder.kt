package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** A row showing one payment option; a tap hands the option (and the tapped view) to [listener]. */
class PaymentOptionViewHolder(itemView: View, private val listener: PaymentOptionListener?) : RecyclerView.ViewHolder(itemView) {

    interface PaymentOptionListener {
        fun onPaymentOptionClicked(view: View, option: PaymentOption)
        fun onPaymentOptionClicked(option: PaymentOption)
    }

    fun bind(option: PaymentOption) {
        itemView.setOnClickListener(ClickDispatcher(23, listener, option))
    }
}
