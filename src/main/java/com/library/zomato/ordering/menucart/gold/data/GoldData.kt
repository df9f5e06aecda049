package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The menu's gold membership: what each gold state shows, and the text of the salt discount ("@@" = amount). */
class GoldData(
    @SerializedName("states") @Expose val states: List<GoldElementData.GoldStateData>? = null,
    @SerializedName("salt_discount_text") @Expose val saltDiscountTextData: TextData? = null,
    @SerializedName("gold_ui_config") @Expose val goldUiConfig: GoldUiConfig? = null,
) : Serializable {
    /** The gold texts of the cart's dialogs. */
    class GoldUiConfig(@SerializedName("cancel_dialog_gold_text") @Expose val cancelDialogGoldText: TextData? = null) : Serializable
}
