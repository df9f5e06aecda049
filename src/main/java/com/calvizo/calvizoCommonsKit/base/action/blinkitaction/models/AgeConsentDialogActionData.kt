package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Data of the "age_consent_dialog" action: what the sheet's terms link opens, and the actions each answer ("positive", "negative") triggers. */
data class AgeConsentDialogActionData(
    @SerializedName("terms_and_condition_button_action")
    val termsAndConditionButtonAction: ActionItemData? = null,
    @SerializedName("trigger_actions")
    val triggerActions: Map<String, List<ActionItemData>>? = null
) : Serializable
