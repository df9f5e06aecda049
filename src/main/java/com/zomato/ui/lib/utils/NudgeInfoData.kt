package com.zomato.ui.lib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A nudge shown by a card once it has been on screen a while: its id, text and up to two buttons. */
class NudgeInfoData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("primary_button") @Expose val primaryButtonData: ButtonData? = null,
    @SerializedName("secondary_button") @Expose val secondaryButtonData: ButtonData? = null,
) : Serializable
