package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.HighlightData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header a widget asks to be shown above it: title, subtitle, image, a button and its look. */
class HeaderConfig(
    @SerializedName("show_header") @Expose val showHeader: Boolean? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("title_data") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_data") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("show_button") @Expose val showButton: Boolean? = null,
    @SerializedName("button_text") @Expose val buttonText: String? = null,
    @SerializedName("button_deeplink") @Expose val buttonDeeplink: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: String? = null,
    @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig? = null
) : Serializable {

    /** The corners and highlight of the header's snippet. */
    class SnippetConfig(
        @SerializedName("top_radius") @Expose val topRadius: Float? = null,
        @SerializedName("bottom_radius") @Expose val bottomradius: Float? = null,
        @SerializedName("highlight_data") @Expose val highlightData: HighlightData? = null
    ) : Serializable
}
