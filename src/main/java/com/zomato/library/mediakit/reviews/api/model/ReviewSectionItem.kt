package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/** One section of the write-review page as the server sends it. */
class ReviewSectionItem : Serializable
