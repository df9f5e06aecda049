package com.zomato.ui.atomiclib.data.interfaces

/** Where a tapped snippet sits, sent along with the deeplink event of its action. */
interface SnippetClickHandlerData {
    val snippetType: String?
    val snippetId: String?
    val pageSource: String?
}
