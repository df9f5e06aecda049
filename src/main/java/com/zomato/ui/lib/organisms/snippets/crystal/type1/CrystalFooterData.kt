package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The footer strip of a crystal snippet: a title over a background colour. */
data class CrystalFooterData(
    @SerializedName("title") @Expose var titleData: TextData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
) : Serializable
