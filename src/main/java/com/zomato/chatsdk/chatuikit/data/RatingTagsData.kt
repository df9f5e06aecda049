package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** One tag of a chat rating question. */
class RatingTagsData(var id: String? = null, var text: String? = null) : Serializable
