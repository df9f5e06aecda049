package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the header type 2: a title and a right button. */
class HeaderType2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
) : UniversalRvData, Serializable
