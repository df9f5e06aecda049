package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A colour named by its palette token: [type] ("grey", "theme", "white", ...) and [shade] ("500", kept as [tint]), with an
 * optional [alpha] (0..1). Some callers name the same values colorType/color/fontColorToken,
 * baseToken and colorOpacity; those names only feed the same fields.
 */
class ColorData(
    type: String? = null,
    shade: String? = null,
    hex: String? = null,
    darkModeColor: ColorData? = null,
    alpha: Double? = null,
    transparency: Double? = null,
    colorName: String? = null,
    colorType: String? = null,
    color: String? = null,
    fontColorToken: String? = null,
    baseToken: String? = null,
    colorOpacity: Double? = null,
) : Serializable {

    @SerializedName("type")
    @Expose
    var type: String? = type ?: colorType ?: color ?: fontColorToken

    @SerializedName("tint")
    @Expose
    var tint: String? = shade ?: baseToken

    @SerializedName("hex")
    @Expose
    var hex: String? = hex

    @SerializedName("dark_mode_color")
    @Expose
    var darkModeColor: ColorData? = darkModeColor

    @SerializedName("alpha")
    @Expose
    var alpha: Double? = alpha ?: colorOpacity

    @SerializedName("transparency")
    @Expose
    var transparency: Double? = transparency

    @SerializedName("name")
    @Expose
    var colorName: String? = colorName

    override fun equals(other: Any?): Boolean = other is ColorData && type == other.type && tint == other.tint &&
        hex == other.hex && alpha == other.alpha && transparency == other.transparency && darkModeColor == other.darkModeColor

    override fun hashCode(): Int = listOf(type, tint, hex, alpha, transparency, darkModeColor).hashCode()

    override fun toString(): String = "ColorData(type=$type, tint=$tint, hex=$hex, alpha=$alpha)"
}
