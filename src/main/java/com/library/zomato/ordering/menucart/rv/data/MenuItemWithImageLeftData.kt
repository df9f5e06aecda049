package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A dish row with its picture on the left: the picture's placeholder (shown when the dish has no picture) and a subtitle. */
class MenuItemWithImageLeftData(id: String? = null, menuName: String? = null) : MenuItemData(id, menuName) {
    var imagePlaceHolderUrl: String? = null
    var displaySubtitleData: TextData? = null
}
