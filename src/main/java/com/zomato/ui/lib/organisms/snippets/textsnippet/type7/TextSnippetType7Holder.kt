package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

/**
 * The type-7 text snippet's holder value, read by the crystal type-1 click listener's third mode,
 * whose tap does nothing else.
 */
object TextSnippetType7Holder {
    @JvmField
    var value: Int = 0
}
