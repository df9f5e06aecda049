package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener

/** A row showing a text header (v2) of the payment options; a tap hands it to [listener]. */
class TextHeaderV2ViewHolder(itemView: View, private val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTextHeaderClicked(data: TextHeaderV2)
    }

    fun bind(data: TextHeaderV2) {
        itemView.setOnClickListener(SwitchClickListener(26, listener, data))
    }
}
