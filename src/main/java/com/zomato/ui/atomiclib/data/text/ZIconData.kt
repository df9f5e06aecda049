package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/**
 * What an icon-font view shows: the glyph [code], its colour (server [colorData], else a colour resource or a theme
 * attribute) and its [size] in pixels (0 = the view's own). Built from an [IconData] by [create].
 */
class ZIconData(
    var code: String? = null,
    var colorData: ColorData? = null,
    var colorRes: Int = 0,
    var colorAttr: Int = 0,
    var size: Int = 0,
    var bgColor: ColorData? = null,
    var iconData: IconData? = null,
) {

    companion object {
        @JvmStatic
        fun create(
            data: IconData? = null,
            code: String? = null,
            colorAttr: Int = 0,
            colorToken: Int = 0,
            color: Int = 0,
            size: Int = 0,
            iconData: IconData? = null,
        ): ZIconData {
            val icon = data ?: iconData
            return ZIconData(
                code = code ?: icon?.code,
                colorData = icon?.color,
                colorRes = if (colorToken != 0) colorToken else color,
                colorAttr = colorAttr,
                size = if (size != 0) size else icon?.size ?: 0,
                bgColor = icon?.bgColor,
                iconData = icon,
            )
        }

        @JvmStatic
        fun fromIconData(data: IconData?): ZIconData = create(data)

        @JvmStatic
        fun newData(data: IconData?): ZIconData = create(data)

        @JvmStatic
        fun build(iconData: IconData? = null, color: Int = 0, size: Int = 0): ZIconData =
            create(iconData = iconData, color = color, size = size)
    }
}
