package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item drawn with rounded corners: top and bottom radius, in dp. */
interface SnippetRadiusProvider {
    val topRadius: Float?
    val bottomRadius: Float?
}
