package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data that shows a title and a subtitle.
 */
interface TitleSubtitleDataProvider {
    val titleData: TextData?
    val subtitleData: TextData?
}
