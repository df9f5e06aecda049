package com.zomato.ui.lib.organisms.snippets.imagetext.type35

/** Hears the taps on type-35 image-text cards. */
interface ImageTextType35Listener {
    fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?)
}
