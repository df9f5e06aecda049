package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

/** The tap target of a v2 image-text snippet type 16: the snippet's data and who hears the tap. */
class ImageTextType16ClickListener(
    val snippetData: V2ImageTextSnippetDataType16?,
    val tapListener: TapListener?,
) {

    interface TapListener {
        fun handleV2ImageTextSnippetType16Tap(data: V2ImageTextSnippetDataType16?)
    }
}
