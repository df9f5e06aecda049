package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One section of the write-review page as the server sends it, shown as a row of the page. */
class ReviewSectionItem(
    @SerializedName("title") @Expose val title: String? = null,
) : Serializable, UniversalRvData
