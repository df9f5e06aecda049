package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData

/**
 * What a ZTag shows: the [tagData] and the colour resources used where the data has none
 * ([textColorRes], [bgColorRes], [borderColorRes]; 0 = none).
 */
class ZTagData(
    var tagData: TagData? = null,
    var textColorRes: Int = 0,
    var bgColorRes: Int = 0,
    var borderColorRes: Int = 0,
) {
    companion object {
        @JvmStatic
        fun create(tagData: TagData?): ZTagData = ZTagData(tagData)

        /** [tagData] with [textColor] (a colour resource) as the text colour when it has none; [fontSize] 0 keeps the tag's own size. */
        fun create(tagData: TagData?, textColor: Int, @Suppress("UNUSED_PARAMETER") fontSize: Int): ZTagData = ZTagData(tagData, textColorRes = textColor)

        /** [tagData] with [textColorRes] as the text colour when it has none. */
        @JvmStatic
        fun bindData(tagData: TagData?, textColorRes: Int): ZTagData = ZTagData(tagData, textColorRes = textColorRes)

        /** [tagData] drawn in the given colour resources. */
        @JvmStatic
        fun setZTagDataWithAdjustedTextColor(tagData: TagData?, bgColor: Int, textColor: Int, borderColor: Int): ZTagData =
            ZTagData(tagData, textColor, bgColor, borderColor)
    }
}
