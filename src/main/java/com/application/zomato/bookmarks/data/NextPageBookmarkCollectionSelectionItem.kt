package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** A collection the user can pick: its name, a line under it, the postback it adds and whether it is picked (1). */
class NextPageBookmarkCollectionSelectionItem(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("image")
    val imageData: ImageData? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @SerializedName("is_selected")
    val isSelected: Int? = null,
) : NextPageBookmarkPageItem()
