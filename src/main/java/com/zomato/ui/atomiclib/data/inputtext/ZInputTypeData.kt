package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A server-driven text field: its id and the text typed into it. */
class ZInputTypeData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("text") @Expose var text: String? = null,
) : UniversalRvData, Serializable
