package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/**
 * What a ZTextView shows: the text (from [TextData] or a plain string), the style [type] (the font token number
 * such as 23 = medium 300), and the colour, as server [color] data, a colour resource or a theme attribute.
 * Built by [create]; the many names that callers give its arguments all land in the same fields.
 */
class ZTextData(
    var type: Int = 0,
    var textData: TextData? = null,
    var text: CharSequence? = null,
    var prefixText: String? = null,
    var suffixText: String? = null,
    var color: ColorData? = null,
    var textColorAttr: Int = 0,
    var textColorRes: Int = 0,
    var font: TextSizeData? = null,
    var prefixIcon: IconData? = null,
    var suffixIcon: IconData? = null,
    var visibilityIfEmpty: Int = 8,
    var gravity: Int = 0,
    var maxLines: Int = 0,
    var minLines: Int = 0,
    var ellipsize: TextUtils.TruncateAt? = null,
    var bgColor: ColorData? = null,
    var alignment: String? = null,
    var isMarkdown: Int? = null,
) {

    /** The server alignment ("start", "center", "end") under the name some callers read. */
    val textAlignment: String?
        get() = alignment

    /** The text to show: the plain text if one was given, else the TextData's text with its prefix and suffix. */
    val displayText: CharSequence?
        get() = text ?: textData?.text?.let { (prefixText ?: "") + it + (suffixText ?: "") }

    class ZTextDataBuilder {
        companion object {
            @JvmStatic
            fun create(
                type: Int = 0,
                textData: TextData? = null,
                text: CharSequence? = null,
                colorResId: Int = 0,
                maxLines: Int = 0,
                colorAttr: Int = 0,
            ): ZTextData = ZTextData.create(type, textData, text, textColorRes = colorResId, maxLines = maxLines, colorAttr = colorAttr)
        }
    }

    companion object {
        /**
         * Positional order (the same in [create] with the explicit companion and mask):
         * type, textData, text, prefixText, suffixText, spannableString, color, colorAttr, textColorRes, colorToken,
         * textSize, sizeType, prefixIcon, suffixIcon, defaultTextColor, gravity, defaultVisibility, maxLines, minLines,
         * font, ellipsize, bgColor, isMarkdown, alignment.
         */
        @JvmStatic
        fun create(
            type: Int = 0,
            textData: TextData? = null,
            text: CharSequence? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            spannableString: CharSequence? = null,
            color: Any? = null,
            colorAttr: Int = 0,
            textColorRes: Int = 0,
            colorToken: Int? = null,
            textSize: Int = 0,
            sizeType: Int = 0,
            prefixIcon: IconData? = null,
            suffixIcon: IconData? = null,
            defaultTextColor: Int = 0,
            gravity: Int = 0,
            defaultVisibility: Int = 8,
            maxLines: Int? = 0,
            minLines: Int = 0,
            font: TextSizeData? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            bgColor: ColorData? = null,
            isMarkdown: Int? = null,
            alignment: String? = null,
            data: TextData? = null,
            zData: TextData? = null,
            titleData: TextData? = null,
            textColor: Int = 0,
            textColorId: Int = 0,
            colorRes: Int = 0,
            colorResId: Int = 0,
            colorId: Int = 0,
            colorResourceId: Int = 0,
            defaultColorRes: Int = 0,
            textColorAttr: Int = 0,
            defaultTextColorAttr: Int = 0,
            visibilityIfEmpty: Int = defaultVisibility,
        ): ZTextData {
            val td = textData ?: data ?: zData ?: titleData
            // An Int colour is a colour resource; a ColorData is a server colour that wins over the resources.
            val colorData = color as? ColorData ?: td?.color
            val res = listOf(textColorRes, (color as? Int) ?: 0, colorToken ?: 0, textColor, textColorId, colorRes, colorResId,
                colorId, colorResourceId, defaultColorRes, defaultTextColor).firstOrNull { it != 0 } ?: 0
            val attr = listOf(colorAttr, textColorAttr, defaultTextColorAttr).firstOrNull { it != 0 } ?: 0
            return ZTextData(
                type = listOf(type, textSize, sizeType).firstOrNull { it != 0 } ?: 0,
                textData = td,
                text = spannableString ?: text,
                prefixText = prefixText ?: td?.prefixText,
                suffixText = suffixText,
                color = colorData,
                textColorAttr = attr,
                textColorRes = res,
                font = font ?: td?.font,
                prefixIcon = prefixIcon ?: td?.prefixIcon,
                suffixIcon = suffixIcon ?: td?.suffixIcon,
                visibilityIfEmpty = visibilityIfEmpty,
                gravity = gravity,
                maxLines = if (maxLines != null && maxLines != 0) maxLines else td?.maxLines ?: 0,
                minLines = minLines,
                ellipsize = ellipsize,
                bgColor = bgColor ?: td?.bgColor,
                alignment = alignment ?: td?.alignment,
                isMarkdown = isMarkdown ?: td?.isMarkdown,
            )
        }

        /** The positional form with the companion and a defaults mask in front/behind; zero/null values are defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun create(
            companion: Companion, type: Int, textData: TextData?, text: CharSequence?, prefixText: String?,
            suffixText: String?, spannableString: CharSequence?, color: ColorData?, colorAttr: Int, textColorRes: Int,
            colorToken: Any?, textSize: Int, sizeType: Int, prefixIcon: IconData?, suffixIcon: IconData?,
            defaultTextColor: Int, gravity: Int, defaultVisibility: Int, maxLines: Int, minLines: Int, font: TextSizeData?,
            ellipsize: TextUtils.TruncateAt?, bgColor: ColorData?, isMarkdown: Int?, alignment: String?, mask: Int,
        ): ZTextData = create(
            type, textData, text, prefixText, suffixText, spannableString, color, colorAttr, textColorRes,
            colorToken as? Int, textSize, sizeType, prefixIcon, suffixIcon, defaultTextColor, gravity,
            if (defaultVisibility != 0) defaultVisibility else 8, maxLines, minLines, font, ellipsize,
            bgColor, isMarkdown, alignment,
        )

        /** [textData] in text type [type], with [colorResId] as the colour when the data has none. */
        @JvmStatic
        fun build(type: Int, textData: TextData?, colorResId: Int = 0): ZTextData = create(type, textData, textColorRes = colorResId)

        /** [textData] in text type [type], with [defaultTextColor] (a colour resource) when the data has none. */
        @JvmStatic
        fun fromATextData(type: Int, textData: TextData?, defaultTextColor: Int = 0): ZTextData =
            create(type, textData, textColorRes = defaultTextColor)

        /** The positional form with a defaults mask behind and no companion in front. */
        @JvmStatic
        fun create(
            type: Int, textData: TextData?, text: CharSequence?, prefixText: String?, suffixText: String?,
            spannableString: CharSequence?, color: ColorData?, colorAttr: Int, textColorRes: Int, colorToken: Any?,
            textSize: Int, sizeType: Int, prefixIcon: IconData?, suffixIcon: IconData?, defaultTextColor: Int,
            gravity: Int, defaultVisibility: Int, maxLines: Int, minLines: Int, font: TextSizeData?,
            ellipsize: TextUtils.TruncateAt?, bgColor: ColorData?, isMarkdown: Int?, alignment: String?, mask: Int,
        ): ZTextData = create(
            Companion, type, textData, text, prefixText, suffixText, spannableString, color, colorAttr, textColorRes,
            colorToken, textSize, sizeType, prefixIcon, suffixIcon, defaultTextColor, gravity, defaultVisibility,
            maxLines, minLines, font, ellipsize, bgColor, isMarkdown, alignment, mask,
        )

        @JvmStatic
        fun newText(type: Int, textData: TextData?, text: CharSequence? = null, textColorRes: Int = 0): ZTextData =
            create(type, textData, text, textColorRes = textColorRes)
    }
}
