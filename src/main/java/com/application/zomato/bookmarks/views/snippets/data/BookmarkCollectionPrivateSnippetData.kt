package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData

/** The sheet's "keep it private" switch: its texts, whether it is on, and the form key it sets. */
class BookmarkCollectionPrivateSnippetData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    var isSelected: Boolean,
    val key: String?,
)
