package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gold snack bar's messages once the membership is unlocked, and while it can be ("var1" = amount). */
class GoldUiConfigData(
    @SerializedName("order_unlock_completed_message") @Expose val orderUnlockCompletedMessage: TextData? = null,
    @SerializedName("order_gold_unlock_message") @Expose val orderGoldUnlockMessage: TextData? = null
) : Serializable
