package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the radio snippet type 9: its title, whether it is selected and whether it can be chosen. */
class ZRadioSnippetDataType9(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
) : UniversalRvData, Serializable
