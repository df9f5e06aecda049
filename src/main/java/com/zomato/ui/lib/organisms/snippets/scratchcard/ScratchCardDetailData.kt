package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** A scratch card opened on its own page: its title. */
class ScratchCardDetailData(
    @SerializedName("title") @Expose val title: TextData? = null,
) : ActionData
