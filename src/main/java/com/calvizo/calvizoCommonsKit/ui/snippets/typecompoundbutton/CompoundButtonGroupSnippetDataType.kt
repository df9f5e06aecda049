package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A group of compound buttons (toggles, "buy more" buttons) shown together. */
class CompoundButtonGroupSnippetDataType(
    @SerializedName("items") @Expose val items: List<ButtonData>? = null
) : BaseTrackingData(), UniversalRvData
