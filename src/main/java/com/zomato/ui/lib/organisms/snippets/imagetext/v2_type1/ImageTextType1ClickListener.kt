package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

/** Hears a tap on a v2 image-text type 1 snippet. */
interface ImageTextType1ClickListener {
    fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
}
