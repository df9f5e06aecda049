package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's delivery-instructions row: what it says and the button at its top right. */
class CartDeliveryInstructionData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("top_right_button") val topRightButton: ButtonData? = null,
) : UniversalRvData, Serializable
