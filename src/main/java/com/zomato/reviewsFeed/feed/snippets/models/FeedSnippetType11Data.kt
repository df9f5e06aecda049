package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A comment row under a feed post. */
class FeedSnippetType11Data(
    @SerializedName("comment_id")
    @Expose
    val commentId: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
