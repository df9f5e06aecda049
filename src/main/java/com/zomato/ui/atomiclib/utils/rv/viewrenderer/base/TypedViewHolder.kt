package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Holds [itemView], which [bindable] (usually the view itself) fills with each item. */
class TypedViewHolder<T>(itemView: View, bindable: DataBindable<T>) : BindableViewHolder<T>(itemView, bindable)
