package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ClickCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** The bookmark button of a hero-rail dish card: a tap goes to the rail's interaction with the card's data. */
class BookmarkClickListener(private val holder: HeroRailViewHolder, private val data: ImageTextSnippetDataType38) :
    ClickCallback {

    override fun onClick() = holder.interaction.onMenuItemBookmarkClicked(data)
}
