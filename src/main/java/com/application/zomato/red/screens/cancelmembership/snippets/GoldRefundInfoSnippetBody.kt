package com.application.zomato.red.screens.cancelmembership.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the refund info snippet shows: a title, a message and a bottom button. */
class GoldRefundInfoSnippetBody(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bottom_button") @Expose val bottomButtonData: ButtonData? = null,
) : Serializable
