package com.zomato.library.mediakit.reviews.writereview.view

/** What the write-review page hears from its text box and tag views. */
interface WriteReviewInteraction {
    fun onTextChanged(text: String)

    fun onTagSelected(question: String, tagName: String, searchText: String, type: String, tagId: Int, isSuggested: Boolean)

    fun onTagViewAttached(view: WriteReviewTagView)

    fun onTagClosed(tagId: Int, question: String, type: String, tagText: String)

    fun updateSubmitState()
}
