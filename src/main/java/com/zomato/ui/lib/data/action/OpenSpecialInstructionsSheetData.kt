package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** Opens the cooking/delivery instructions sheet: its header, hint, footnote and the longest text allowed. */
class OpenSpecialInstructionsSheetData(
    @SerializedName("header") @Expose val headerData: TextData? = null,
    @SerializedName("placeholder") @Expose val placeholderTextData: TextData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null,
    @SerializedName("max_text_length") @Expose val maxTextLength: Int? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
) : ActionData
