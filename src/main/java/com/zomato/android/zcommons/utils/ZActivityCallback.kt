package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData

/** What the commons kit's screens and sheets ask of the activity that hosts them. */
interface ZActivityCallback {

    /** The delivery-location strip the cart shows, built from the list's sticky bottom snippet. */
    fun getCartLocationData(bottomStickySnippetData: BottomStickySnippetData): CartLocationData

    /** The status bar follows the page: light or dark icons, and [colorToSet] when given. */
    fun updateStatusBarColor(isLightBg: Boolean, colorToSet: Int?)

    /** The characters typed in a search field of the page changed. */
    fun onCharactersUpdated(characters: List<String>?)
}
