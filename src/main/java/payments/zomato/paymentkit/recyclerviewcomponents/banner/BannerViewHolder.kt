package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

/** A row showing a payment-page banner; a tap hands the banner to [listener]. */
class BannerViewHolder(itemView: View, private val listener: BannerListener?) : RecyclerView.ViewHolder(itemView) {

    interface BannerListener {
        fun onItemClick(data: BannerData)
    }

    fun bind(data: BannerData) {
        itemView.setOnClickListener(ClickDispatcher(21, listener, data))
    }
}
