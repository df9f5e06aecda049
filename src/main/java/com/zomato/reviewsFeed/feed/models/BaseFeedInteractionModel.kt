package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** A like/comment/follow done on a feed post elsewhere: the post's id and its new counts. */
open class BaseFeedInteractionModel(
    val postId: String? = null,
    val isLiked: Boolean? = null,
    val likeCount: Int? = null,
    val commentCount: Int? = null
) : Serializable
