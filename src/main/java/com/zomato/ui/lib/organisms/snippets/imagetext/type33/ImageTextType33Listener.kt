package com.zomato.ui.lib.organisms.snippets.imagetext.type33

/** Hears the image-text snippet (type 33) data's steps: bound, updated, refreshed. */
interface ImageTextType33Listener {

    /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
    object DefaultImpls {
        @JvmStatic
        fun bindData(data: ImageTextSnippetDataType33) {
        }

        @JvmStatic
        fun updateData(data: ImageTextSnippetDataType33) {
        }

        @JvmStatic
        fun refreshData(data: ImageTextSnippetDataType33) {
        }
    }
}
