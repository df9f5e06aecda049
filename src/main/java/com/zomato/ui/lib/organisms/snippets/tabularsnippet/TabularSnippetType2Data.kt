package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/** One bordered tile of a table: a title over a subtitle, and the border's colour. */
class TabularSnippetType2Data(
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val borderColor: ColorData? = null,
)
