package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the share snippet type 1: a title and the text that its copy button copies. */
class ShareType1Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("copy_text") @Expose val copyText: String? = null,
) : UniversalRvData, Serializable
