package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/** One input of a server-driven address form: its id, label, hint and current text, and how its row is framed. */
data class Field(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("placeholder") @Expose val placeholder: String? = null,
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("is_required") @Expose val isRequired: Boolean? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("top_radius") @Expose val topRadius: Float? = null,
    @SerializedName("bottom_radius") @Expose val bottomRadius: Float? = null,
) : Serializable
