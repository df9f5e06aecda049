package com.zomato.dining.zomatoPayV3.common

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The pay cart's rows: a row stays the same row while its class does; its contents are the same when it is the same object or equal. */
class ZomatoPayDiffCallbackImpl : DiffUtil.ItemCallback<UniversalRvData>() {

    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean = oldItem.javaClass == newItem.javaClass

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean = oldItem === newItem || oldItem == newItem
}
