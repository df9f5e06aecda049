package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

/**
 * One snippet as the server sends it: its renderer [type], the [snippetData] parsed into the data
 * class of that type, its [snippetConfig] and [layoutData].
 */
open class SnippetResponseData(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("data") @Expose var snippetData: Any? = null,
    @SerializedName("snippet_config") @Expose var snippetConfig: SnippetConfig? = null,
    @SerializedName("layout_config") @Expose var layoutData: LayoutData? = null,
) : Serializable
