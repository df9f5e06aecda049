/*
 * Gson maps each field to its @SerializedName key, so a JSON key can differ from the Kotlin name,
 * as with alignment. The constructor takes every stored field plus alias parameters and merges
 * each alias into its field with an elvis chain, so the main parameter wins over its alias.
 * animationData, maxTruncationLineLimit, isClickable and markDownVersion have no constructor
 * parameter and are set only after construction. textSizeData and textAlignment are views over
 * font and alignment, not stored state.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Server-driven text: the string, its colour and font tokens, icons around it and layout hints.
 * colorData and fontData/fontSizeData/textSizeData, leftIcon are other names that callers give [color], [font]
 * and [prefixIcon].
 */
open class TextData(
    text: String? = null,
    color: ColorData? = null,
    font: TextSizeData? = null,
    prefixIcon: IconData? = null,
    suffixIcon: IconData? = null,
    bgColorHex: String? = null,
    prefixText: String? = null,
    suffixText: String? = null,
    suffixButton: ButtonData? = null,
    maxLines: Int? = null,
    prefixImage: ImageData? = null,
    textAlignment: String? = null,
    isMarkdown: Int? = null,
    bgColor: ColorData? = null,
    borderColor: ColorData? = null,
    colorData: ColorData? = null,
    fontData: TextSizeData? = null,
    fontSizeData: TextSizeData? = null,
    textSizeData: TextSizeData? = null,
    leftIcon: IconData? = null,
) : Serializable {

    @SerializedName("text")
    @Expose
    var text: String? = text

    /**
     * colorData is used only when color is null: TextData(color = a, colorData = b) keeps a.
     */
    @SerializedName("color")
    @Expose
    var color: ColorData? = color ?: colorData

    /**
     * The first non-null of font, fontData, fontSizeData and textSizeData, in that order; if only
     * textSizeData is given, it becomes font.
     */
    @SerializedName("font")
    @Expose
    var font: TextSizeData? = font ?: fontData ?: fontSizeData ?: textSizeData

    /**
     * leftIcon is used only when prefixIcon is null.
     */
    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = prefixIcon ?: leftIcon

    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = suffixIcon

    @SerializedName("max_lines")
    @Expose
    var maxLines: Int? = maxLines

    /**
     * Filled from the textAlignment parameter.
     */
    @SerializedName("alignment")
    @Expose
    var alignment: String? = textAlignment

    @SerializedName("is_markdown")
    @Expose
    var isMarkdown: Int? = isMarkdown

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = bgColor

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = borderColor

    @SerializedName("prefix_text")
    @Expose
    var prefixText: String? = prefixText

    @SerializedName("suffix_text")
    @Expose
    var suffixText: String? = suffixText

    @SerializedName("prefix_image")
    @Expose
    var prefixImage: ImageData? = prefixImage

    @SerializedName("suffix_button")
    @Expose
    var suffixButton: ButtonData? = suffixButton

    @SerializedName("bg_color_hex")
    @Expose
    var bgColorHex: String? = bgColorHex

    @SerializedName("animation")
    @Expose
    var animationData: AnimationData? = null

    @SerializedName("max_truncation_line_limit")
    @Expose
    var maxTruncationLineLimit: Int? = null

    /** Whether links in the text take taps, and the text's markdown form when it has one. */
    @SerializedName("is_clickable")
    @Expose
    var isClickable: Boolean? = null

    @SerializedName("markdown_version")
    @Expose
    var markDownVersion: String? = null

    /**
     * Has no backing field, so Gson has no field to read or write here; every get and set goes
     * through font.
     */
    var textSizeData: TextSizeData?
        get() = font
        set(value) { font = value }

    /**
     * Has no backing field either; reads and writes go through alignment.
     */
    var textAlignment: String?
        get() = alignment
        set(value) { alignment = value }

    /**
     * Only these eight fields count, so two texts that differ only in bgColor, prefix or suffix
     * text, images, buttons or animation are equal.
     */
    override fun equals(other: Any?): Boolean = other is TextData && text == other.text && color == other.color &&
        font == other.font && prefixIcon == other.prefixIcon && suffixIcon == other.suffixIcon && maxLines == other.maxLines &&
        alignment == other.alignment && isMarkdown == other.isMarkdown

    /**
     * Hashes seven of the eight fields that equals compares, leaving out isMarkdown, so equal
     * objects still get equal hashes.
     */
    override fun hashCode(): Int = listOf(text, color, font, prefixIcon, suffixIcon, maxLines, alignment).hashCode()

    /**
     * Prints only the text; colour, font and the other fields are left out.
     */
    override fun toString(): String = "TextData(text=$text)"
}
