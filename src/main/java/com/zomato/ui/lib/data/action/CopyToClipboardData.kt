package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Copies [text] to the clipboard. */
class CopyToClipboardData(
    @SerializedName("text") @Expose val text: String? = null,
) : ActionData
