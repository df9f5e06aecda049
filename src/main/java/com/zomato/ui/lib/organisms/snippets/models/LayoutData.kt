package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the server lays a snippet out: its [id], the renderer type and, for rails, how many sections it spans. */
data class LayoutData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("snippet_type") @Expose var snippetType: String? = null,
    @SerializedName("section_count") @Expose var sectionCount: Int? = null,
) : Serializable
