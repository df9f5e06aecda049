package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** A comment posted on a feed post ([postId]): the server's answer, status "success" when it is up. */
class PostCommentPayload(
    val postId: String? = null,
    val commentId: String? = null,
    val status: String? = null,
    val message: String? = null
) : Serializable
