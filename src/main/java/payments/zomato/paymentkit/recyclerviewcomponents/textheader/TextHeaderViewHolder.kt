package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** A row showing a text header of the payment options; a tap hands it to [listener]. */
class TextHeaderViewHolder(itemView: View, private val listener: TextHeaderListener?) : RecyclerView.ViewHolder(itemView) {

    interface TextHeaderListener {
        fun onItemClick(data: TextHeaderData)
    }

    fun bind(data: TextHeaderData) {
        itemView.setOnClickListener(ClickDispatcher(24, listener, data))
    }
}
