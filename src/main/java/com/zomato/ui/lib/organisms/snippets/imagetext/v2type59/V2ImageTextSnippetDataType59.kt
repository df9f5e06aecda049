package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v2 image-text snippet type 59: a title and two icons at its right. */
class V2ImageTextSnippetDataType59(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_icon1") @Expose val rightIcon1: IconData? = null,
    @SerializedName("right_icon2") @Expose val rightIcon2: IconData? = null,
) : UniversalRvData, Serializable
