package com.zomato.ui.android.internal.listeners

import android.view.View

/** A click listener that hands each click to [callback], which needs no view. */
class ClickListenerWrapper(private val callback: Callback) : View.OnClickListener {

    interface Callback {
        fun onClick()
    }

    override fun onClick(v: View?) {
        callback.onClick()
    }
}
