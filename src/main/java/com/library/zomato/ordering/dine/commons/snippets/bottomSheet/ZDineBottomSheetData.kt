package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a dine-in question sheet shows: a title, a message, and the buttons the guest answers with. */
class ZDineBottomSheetData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val buttons: List<ButtonData>? = null
) : Serializable
