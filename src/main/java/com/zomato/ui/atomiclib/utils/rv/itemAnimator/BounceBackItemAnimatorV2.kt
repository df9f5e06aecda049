package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * An item animator whose changes run in batches ([changesList]): the old row slides to the new
 * place and fades out while the new one comes back into its own (UiDispatchRunnable 10).
 */
open class BounceBackItemAnimatorV2 : DefaultItemAnimator() {

    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    val changeAnimations = ArrayList<RecyclerView.ViewHolder?>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
}
