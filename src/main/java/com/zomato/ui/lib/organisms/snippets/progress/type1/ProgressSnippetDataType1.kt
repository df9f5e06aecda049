package com.zomato.ui.lib.organisms.snippets.progress.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the progress snippet type 1: a title, the progress (0..100) and a right button. */
class ProgressSnippetDataType1(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("progress") @Expose val progress: Int? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
) : UniversalRvData, Serializable
