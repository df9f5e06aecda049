package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Data of the "age_consent_dialog" action: what the sheet's terms link opens. */
data class AgeConsentDialogActionData(
    @SerializedName("terms_and_condition_button_action")
    val termsAndConditionButtonAction: ActionItemData? = null
) : Serializable
