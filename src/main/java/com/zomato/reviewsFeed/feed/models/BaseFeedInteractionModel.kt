package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** A like/comment/follow done on a feed post elsewhere: the post's id and whether it is liked. */
open class BaseFeedInteractionModel(
    val postId: String? = null,
    val isLiked: Boolean? = null
) : Serializable
