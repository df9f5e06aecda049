package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** What the order-tracking page does when a CrystalSnippetType2View's image or buttons are tapped. */
interface CrystalSnippetInteraction {
    fun onLeftImageClicked(data: CrystalSnippetDataType2?)

    fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2)

    fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2)

    fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2)
}
