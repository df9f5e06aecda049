package com.zomato.library.locations.address.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.ui.android.nitro.tablecell.ZListItemData

/** The address book's list: one [AddressViewHolder] row an address; its taps go to the screen's [AddressActionListener]. */
class AddressBookAdapter(private val listener: AddressActionListener) : RecyclerView.Adapter<AddressViewHolder>() {

    interface AddressActionListener {
        /** The footer's "add an address" was tapped. */
        fun onAddAddressClicked()
    }

    val items = ArrayList<UserAddressItem>()

    fun setAddresses(addresses: List<UserAddress>) {
        items.clear()
        addresses.mapTo(items) { UserAddressItem(it, ZListItemData(it.alias, it.addressText)) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_address, parent, false), listener)

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = items[position]
        holder.item = item
        holder.listItem.listItemData.apply {
            title = item.data.title
            subtitle = item.data.subtitle
            buttonData = item.data.buttonData
        }
        holder.listItem.refreshView()
    }
}
