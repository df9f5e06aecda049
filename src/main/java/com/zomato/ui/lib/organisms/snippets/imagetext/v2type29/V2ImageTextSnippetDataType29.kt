package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data of the v2 image-text snippet type 29: an image beside a title and a second subtitle, on a
 * background colour inside the snippet's own colour, with an optional divider and rounded top.
 */
class V2ImageTextSnippetDataType29(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("show_divider") @Expose val showDivider: Boolean? = null,
) : BaseSnippetData(), UniversalRvData {

    /** Radius of the snippet's top corners, in dp; square when null. */
    var topRadius: Float? = null

    private var subtitleConfig: LayoutConfigData? = null

    /** Spacing around the subtitle. */
    fun setSubtitleConfigData(config: LayoutConfigData?) {
        subtitleConfig = config
    }

    fun getSubtitleConfigData(): LayoutConfigData? = subtitleConfig
}
