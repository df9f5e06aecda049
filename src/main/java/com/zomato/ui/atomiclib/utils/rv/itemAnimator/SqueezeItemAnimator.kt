package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** An item animator whose added rows grow from nothing to full size, a batch ([additionsList]) at a time (UiDispatchRunnable 11). */
open class SqueezeItemAnimator : DefaultItemAnimator() {
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
}
