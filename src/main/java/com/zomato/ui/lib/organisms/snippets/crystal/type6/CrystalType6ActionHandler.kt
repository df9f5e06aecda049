package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on a crystal type-6 snippet: the snippet itself, its primary, secondary and tertiary actions and its inner actions. */
interface CrystalType6ActionHandler {
    fun onSnippetClicked(type: CrystalSnippetDataType6?)
    fun onPrimaryActionClicked(data: ActionItemData?)
    fun onSecondaryActionClicked(data: ActionItemData?)
    fun onSnippetActionClicked(data: ActionItemData?, type: CrystalSnippetDataType6?)
    fun onTertiaryActionClicked(data: ActionItemData?)
}
