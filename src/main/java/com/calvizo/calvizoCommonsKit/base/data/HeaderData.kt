package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A page's toolbar header: a title and up to three subtitle lines. */
data class HeaderData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @SerializedName("subtitle3") val subtitle3: TextData? = null,
) : Serializable
