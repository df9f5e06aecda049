package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/** A rating drawn as a tag (RatingSnippetItem shows its text); [titleData] is the tag's text. */
open class V2TagRatingData : TagData() {
    val titleData: TextData?
        get() = tagText
}
