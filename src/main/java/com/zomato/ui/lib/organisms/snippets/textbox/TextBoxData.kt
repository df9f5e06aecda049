package com.zomato.ui.lib.organisms.snippets.textbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a text box snippet shows in its field: the [text] written so far. */
class TextBoxData(
    @SerializedName("text") @Expose var text: TextData? = null,
) : Serializable
