package com.zomato.ui.lib.organisms.snippets.inforail.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The server's data of the info rail type 17: a rail of [snippets], each of which can be dismissed. */
class ZInfoRail17Data(
    @SerializedName("items") @Expose val snippets: List<UniversalRvData> = emptyList(),
) : UniversalRvData
