package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The address form's tag field: its tags in [tagsList] and an [errorView] for a missing choice.
 * With a default tag chosen only that tag is listed; otherwise the other tags are offered too.
 */
class AddressTagListViewHolder(
    itemView: View,
    val tagsList: RecyclerView,
    val errorView: View,
    val adapter: UniversalAdapter?,
) : RecyclerView.ViewHolder(itemView) {

    var tagField: AddressTagField? = null
        private set

    /** Whether the non-default tags are in the list. */
    var otherTagsVisible = false

    fun bind(field: AddressTagField) {
        tagField = field
        val defaultChosen = field.selectedAddressTag?.default == true
        // The other tags come first, the default ones last.
        val shown = if (defaultChosen) listOfNotNull(field.selectedAddressTag) else field.list.filter { !it.default } + field.list.filter { it.default }
        otherTagsVisible = shown.any { !it.default }
        adapter?.setItems(shown.map { AddressTagWithSelection(it, field.selectedAddressTag, field.tagsEnabled) })
        errorView.visibility = View.GONE
    }
}
