package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A banner's button ([actionButton]) with a line of text under it. */
class ActionableButtonWithSubtitle(
    val actionButton: ButtonData? = null,
    val subtitle: TextData? = null,
) : Serializable
