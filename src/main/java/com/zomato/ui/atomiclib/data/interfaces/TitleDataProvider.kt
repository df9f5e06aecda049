package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** Data that shows a title. */
interface TitleDataProvider {
    val titleData: TextData?
}
