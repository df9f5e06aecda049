package com.zomato.crystal.view.snippets.viewholder

/** What the tracking page's collapsible header tells its page. */
interface CrystalHeaderInteraction {
    fun onExpandButtonClick()
    fun onToolBarFinishClicked()
    fun onTopMarginChanged()
    /** The header is switched to [collapsed] from [source] ("button"). */
    fun onHeaderToggled(source: String, collapsed: Boolean)
    /** A tap on the header from [source] ("snippet"), asking to collapse it or not. */
    fun onHeaderClicked(source: String, collapse: Boolean)
}
