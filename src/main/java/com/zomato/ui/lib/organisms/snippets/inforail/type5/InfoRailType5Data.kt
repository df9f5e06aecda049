package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the info rail type 5: a title and a button. */
class InfoRailType5Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
) : UniversalRvData, Serializable
