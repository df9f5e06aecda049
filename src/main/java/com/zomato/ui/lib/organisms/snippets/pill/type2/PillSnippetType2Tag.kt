package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One pill of the pill snippet type 2: its id, its text, whether it is selected, and whether choosing it asks for typed input. */
class PillSnippetType2Tag(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("show_input_field") @Expose val shouldShowInputField: Boolean? = null,
) : Serializable
