package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A server-driven check box: its label, its state and the action a tap on it runs. */
open class CheckBoxData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("is_checked") @Expose var isChecked: Boolean? = null,
    @SerializedName("click_action") @Expose var clickActionData: ActionItemData? = null,
    @SerializedName("is_disabled") @Expose var isDisabled: Boolean? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
) : UniversalRvData, Serializable
