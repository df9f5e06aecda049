package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the action snippet type 4: a title and a toggle. */
class ActionType4Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("toggle") @Expose val toggleData: ToggleData? = null,
) : UniversalRvData, Serializable {
    /** The toggle: whether it is on. */
    class ToggleData(
        @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    ) : Serializable
}
