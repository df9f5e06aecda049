package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v2 image-text snippet type 79 (a timeline row): its id. */
class V2ImageTextSnippetType79Data(
    @SerializedName("id") @Expose val id: String? = null,
) : UniversalRvData, Serializable
