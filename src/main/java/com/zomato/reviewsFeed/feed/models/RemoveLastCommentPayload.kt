package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** Asks the feed to drop its last row (a comment that failed to post). */
class RemoveLastCommentPayload : Serializable
