/*
 * Holds a recycler-list text snippet: a title, left and right title/subtitle pairs, a middle
 * subtitle and a tap action.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataHelper

/**
 * Gson fills each property from the JSON key in its annotation; any absent key leaves a null
 * default, and data-class equality compares all seven values.
 */
data class TextSnippetType2Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("left_title") @Expose val leftTitle: TextData? = null,
    @SerializedName("left_subtitle") @Expose val leftSubtitle: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("right_subtitle") @Expose val rightSubtitle: TextData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
) : UniversalRvData, SnippetDataHelper
