package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

/** Taps on a v2 image-text snippet type 10: the snippet, its buttons and its stepper. */
interface V2ImageTextType10Listener {
    fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)

    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)

    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
}
