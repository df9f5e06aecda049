package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** A row showing an image header of the payment options; a tap hands it to [listener]. */
class ImageHeaderViewHolder(itemView: View, private val listener: ImageHeaderListener?) : RecyclerView.ViewHolder(itemView) {

    interface ImageHeaderListener {
        fun onItemClick(data: ImageHeaderData)
    }

    fun bind(data: ImageHeaderData) {
        itemView.setOnClickListener(ClickDispatcher(22, listener, data))
    }
}
