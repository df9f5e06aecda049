package com.zomato.library.locations.address.v2.views

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Rows are the same row when they are of one kind; unchanged when their data is equal. */
class SaveAddressDiffUtilCallback : DiffUtil.ItemCallback<UniversalRvData>() {
    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean = oldItem.javaClass == newItem.javaClass

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean = oldItem == newItem
}
