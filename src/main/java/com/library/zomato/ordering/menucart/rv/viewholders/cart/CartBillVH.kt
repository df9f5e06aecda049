package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A bill line of the cart (the sticky total under the list too): tapping it expands or collapses the
 * rows under it ([BillItem.dropdownSnippetList]); [helper] shows them as [BillItem.dropdownData] says.
 */
class CartBillVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A bill line: the rows under it and whether they show. */
    class BillItem(
        val dropdownSnippetList: List<UniversalRvData>? = null,
        val dropdownData: DropdownData? = null
    ) : Serializable

    /** Whether the rows under a bill line show; null counts as collapsed. */
    class DropdownData(var isExpanded: Boolean? = null) : Serializable

    var billItem: BillItem? = null

    val helper = CartBillItemHelper(this)

    fun bind(item: BillItem?) {
        billItem = item
        item?.let { helper.refresh(it, false, false) }
    }
}
