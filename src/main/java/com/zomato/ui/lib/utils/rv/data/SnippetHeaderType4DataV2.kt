package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A section header (type 4): its title, whether a divider shows under it, and its spacing. */
class SnippetHeaderType4DataV2(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("divider_visibility") @Expose val dividerVisibility: Boolean? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
) : UniversalRvData, Serializable
