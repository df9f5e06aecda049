package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The tip picked in the cart; [total] is NaN (or null) when no tip is picked. */
data class CartTipSnippetData(
    @SerializedName("total") @Expose var total: Double? = null
) : Serializable
