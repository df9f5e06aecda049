/*
 * Turns the fetched addresses into list rows. Each address becomes a [UserAddressItem] whose
 * [ZListItemData] carries its alias and address text. One extra view type closes the list.
 */
package com.zomato.library.locations.address.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.AddressFooterViewHolder
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.ui.android.nitro.tablecell.ZListItemData

/**
 * The address book's list: one [AddressViewHolder] row an address, then the [AddressFooterViewHolder] row that adds
 * one; their taps go to the screen's [AddressActionListener].
 */
class AddressBookAdapter(private val listener: AddressActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to both holder types, so the activity gets taps from address rows and from the
     * footer.
     */
    interface AddressActionListener {
        /** The footer's "add an address" was tapped. */
        fun onAddAddressClicked()
    }

    val items = ArrayList<UserAddressItem>()

    /**
     * Replaces the whole list and redraws every row; an empty list leaves only the footer.
     */
    fun setAddresses(addresses: List<UserAddress>) {
        items.clear()
        addresses.mapTo(items) { UserAddressItem(it, ZListItemData(it.alias, it.addressText)) }
        notifyDataSetChanged()
    }

    /**
     * One position more than the addresses, for the footer, so an empty address book still has 1
     * item.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * Example: with 3 addresses, positions 0 to 2 are address rows (type 0) and position 3 is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == FOOTER) AddressFooterViewHolder(inflater.inflate(R.layout.item_address_footer, parent, false), listener)
        else AddressViewHolder(inflater.inflate(R.layout.item_user_address, parent, false), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holds no address data, so there is nothing to bind.
        if (holder !is AddressViewHolder) return
        val item = items[position]
        holder.item = item
        // The holder's own list item data is rewritten field by field, and refreshView then
        // redraws it from that data.
        holder.listItem.listItemData.apply {
            title = item.data.title
            subtitle = item.data.subtitle
            buttonData = item.data.buttonData
        }
        holder.listItem.refreshView()
    }

    private companion object {
        /**
         * Address rows use view type 0, so the footer needs any other value.
         */
        const val FOOTER = 1
    }
}
