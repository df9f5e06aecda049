package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the plan widget type 2: a title and a button. */
class PlanWidgetSnippetDataType2(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
) : UniversalRvData, Serializable
