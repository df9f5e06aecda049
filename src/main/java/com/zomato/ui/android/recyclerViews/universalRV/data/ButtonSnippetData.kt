package com.zomato.ui.android.recyclerViews.universalRV.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A button row: the button, the row's type, its tracking text and the postback it sends. */
class ButtonSnippetData(
    val buttonData: ButtonData?,
    val type: String? = null,
    val trackingData: String = "",
    val postBack: String? = null,
) : UniversalRvData
