package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A text field of the sheet (a new collection's name, a note): the form key it fills, its hint, its text and its limit. */
class BookmarkCollectionTextInputSnippetData(
    val key: String?,
    val hint: ZTextData?,
    var value: String? = null,
    val maxLength: Int = Int.MAX_VALUE,
) : UniversalRvData
