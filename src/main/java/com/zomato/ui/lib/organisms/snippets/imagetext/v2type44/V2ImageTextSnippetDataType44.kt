package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the v2 image-text snippet type 44 shows: its title and two subtitles (each with its colour). */
class V2ImageTextSnippetDataType44(
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val subtitle2Data: TextData? = null,
) : Serializable
