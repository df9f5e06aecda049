package com.application.zomato.zfe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The centre view of the meal plan info screen: the button the onboarding page shows in it. */
data class MealPlanInfoCenterViewData(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable
