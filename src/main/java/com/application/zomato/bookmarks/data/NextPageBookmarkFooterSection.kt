package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The foot of a collection sheet page: its button (save, create ...). */
class NextPageBookmarkFooterSection(
    @SerializedName("button")
    val buttonData: ButtonData? = null,
) : Serializable
