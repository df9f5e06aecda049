package com.zomato.reviewsFeed.feedback.data

import java.io.Serializable

/** A tap on the feedback page's photo row: the photos already chosen and the page's extras. */
class PhotoClickEventData(
    val list: ArrayList<String>? = null,
    val extraData: Serializable? = null
) : Serializable
