package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/** Per-snippet settings sent beside its data: an [identifier], offsets and separators. */
data class SnippetConfig(
    @SerializedName("identifier") @Expose var identifier: String? = null,
    @SerializedName("should_remove_offset") @Expose var shouldRemoveOffset: Boolean? = null,
    @SerializedName("top_separator") @Expose var topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator") @Expose var bottomSeparator: SnippetConfigSeparator? = null,
) : Serializable
