package com.zomato.dining.home

import android.content.Context
import android.widget.ProgressBar
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

/** The loading row of the dining pages: a spinner on the page's colour. */
class DiningHomeLoadMoreViewHolder(context: Context, val provider: SimpleUniversalLoadMoreProvider) :
    LoadMoreViewHolder(ProgressBar(context)) {

    /** What the loading row shows. */
    sealed class PayloadLoadingView {
        /** A spinner on [bgColor]. */
        class PROGRESS(val bgColor: Int) : PayloadLoadingView()
    }
}
