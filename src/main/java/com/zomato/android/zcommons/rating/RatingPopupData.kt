package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionData

/** The action data of a "show rating popup" action: the prompt to show. */
class RatingPopupData(
    @SerializedName("alert_data") @Expose var alertData: AlertData? = null,
) : ActionData
