package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** An action that opens the offer-item selection sheet of the menu's [sheetTemplateId], for [source]. */
class OfferItemSelectionSheetData(
    @SerializedName("sheet_template_id") @Expose val sheetTemplateId: String? = null,
    @SerializedName("source") @Expose val source: String? = null,
) : ActionData, Serializable
