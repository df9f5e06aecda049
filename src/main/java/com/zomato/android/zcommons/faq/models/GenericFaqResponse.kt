package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The server's FAQ page: its sections, the plain list of questions, and the page's background colour. */
class GenericFaqResponse(
    @SerializedName("sections") @Expose val sections: List<GenericFaqSnippetData>? = null,
    @SerializedName("snippets") @Expose val snippets: List<GenericFaqSnippetData>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
) : Serializable
