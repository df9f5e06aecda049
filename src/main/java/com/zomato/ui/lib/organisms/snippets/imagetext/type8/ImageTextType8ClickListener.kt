package com.zomato.ui.lib.organisms.snippets.imagetext.type8

/** Hears a tap on an image-text type 8 snippet. */
interface ImageTextType8ClickListener {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}
