package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** An event for the feed sent over the app's bus: its type and the post it concerns. */
class FeedEventPayload(
    val type: String? = null,
    val postId: String? = null
) : Serializable
