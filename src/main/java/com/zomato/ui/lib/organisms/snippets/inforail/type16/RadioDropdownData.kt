package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A filter's radio dropdown: its options. */
class RadioDropdownData(
    @SerializedName("options") @Expose val options: List<RadioItem>? = null,
) : UniversalRvData, Serializable
