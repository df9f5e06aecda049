package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A feed page: its rows in [getFeedAdapter], its state in [getFeedViewModel]. */
abstract class BaseFeedFragment : BaseApiFragment() {

    abstract fun getFeedAdapter(): UniversalAdapter

    abstract fun getFeedViewModel(): ViewModel
}
