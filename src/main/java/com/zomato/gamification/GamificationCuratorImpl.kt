package com.zomato.gamification

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns a game page's snippets into list rows; a snippet that is no row type is left out. */
class GamificationCuratorImpl {
    fun curateItems(items: List<GamificationSnippetResponseData>?): List<UniversalRvData> =
        items.orEmpty().mapNotNull { it as? UniversalRvData }
}
