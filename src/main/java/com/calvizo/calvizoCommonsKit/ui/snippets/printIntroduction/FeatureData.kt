package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A feature of the print service; "know more" opens [bottomSheetKnowMore]. */
data class FeatureData(
    @SerializedName("bottom_sheet_know_more") @Expose val bottomSheetKnowMore: ActionItemData? = null
) : Serializable
