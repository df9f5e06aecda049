package com.application.zomato.zfe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The bottom part of the meal plan info sheet the onboarding page opens: a title, a message and a button. */
data class MealPlanInfoBottomViewData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
) : Serializable
