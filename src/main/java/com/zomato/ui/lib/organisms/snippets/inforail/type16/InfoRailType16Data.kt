package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the info rail type 16: a left and a right filter, and the snippets added under the rail. */
class InfoRailType16Data(
    @SerializedName("left_filter") @Expose val leftFilter: InfoRailType16FilterData? = null,
    @SerializedName("right_filter") @Expose val rightFilter: InfoRailType16FilterData? = null,
    @SerializedName("additional_snippets") @Expose val allAdditionalSnippets: List<UniversalRvData>? = null,
) : UniversalRvData, Serializable
