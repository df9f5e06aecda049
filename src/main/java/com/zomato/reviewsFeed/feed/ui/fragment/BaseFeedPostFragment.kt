package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.recyclerview.widget.RecyclerView

/** A feed page of one post and its comments. */
abstract class BaseFeedPostFragment : BaseFeedFragment() {

    abstract fun getRecyclerView(): RecyclerView
}
