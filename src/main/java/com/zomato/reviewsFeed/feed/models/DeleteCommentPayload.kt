package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** The server's answer to deleting a comment: status "success" when it is gone. */
class DeleteCommentPayload(
    val commentId: String? = null,
    val status: String? = null,
    val message: String? = null
) : Serializable
