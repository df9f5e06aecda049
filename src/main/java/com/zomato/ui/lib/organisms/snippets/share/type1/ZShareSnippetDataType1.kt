package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the share snippet type 1: a title, the text that its copy button copies,
 * and the code it shows with the text its share button shares. */
class ZShareSnippetDataType1(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("copy_text") @Expose val copyText: String? = null,
    @SerializedName("code") @Expose val code: TextData? = null,
    @SerializedName("share_text") @Expose val shareText: String? = null,
) : UniversalRvData, Serializable
