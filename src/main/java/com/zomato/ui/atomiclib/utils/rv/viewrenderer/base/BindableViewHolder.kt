package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer

/** Holds a view that binds its own data ([bindable]) and wants attach/detach calls ([switcher]). */
open class BindableViewHolder<T>(
    itemView: View,
    private val bindable: DataBindable<T>?,
    private val switcher: SwitcherRenderer? = null,
) : SnippetViewHolder<T>(itemView) {
    override fun bind(item: T?) {
        bindable?.setData(item)
    }

    override fun onAttached() {
        switcher?.onAttachToWindow()
    }

    override fun onDetached() {
        switcher?.onDetachFromWindow()
    }
}
