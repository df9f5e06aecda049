package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A blank spacer row of a snippet list: [height] pixels (the renderer's default when null) on an
 * optional background colour. [id] tells one spacer from another.
 */
class EmptySnippetData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("layout_config") @Expose var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("height") @Expose var height: Int? = null,
) : BaseSnippetData(), UniversalRvData {

    constructor(height: Int) : this(null, null, null, null, height)
}
