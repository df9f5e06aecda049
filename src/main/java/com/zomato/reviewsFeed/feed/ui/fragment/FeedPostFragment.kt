package com.zomato.reviewsFeed.feed.ui.fragment

/** A post's own page; its host hears when the post changed (liked, commented, deleted). */
abstract class FeedPostFragment : BaseFeedPostFragment() {

    interface FeedPostListener {
        fun onPostChanged()
    }
}
