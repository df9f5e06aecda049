package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/** A page of the collection sheet: its title, its rows and its footer (the save button); a refusal carries only its status and message. */
class NextPageBookmarkCollectionData(
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("page_title")
    val pageTitle: TextData? = null,
    @SerializedName("page_items")
    val pageItems: List<NextPageBookmarkPageItem>? = null,
    @SerializedName("footer_section")
    val footerSection: NextPageBookmarkFooterSection? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null,
) : UserCollectionResponse()
