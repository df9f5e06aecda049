package com.library.zomato.ordering.views.reviews.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** The sheet data of the winback offer after a poor review: its title. */
class ReviewWinbackBottomSheetData(
    @SerializedName("title") @Expose val title: TextData? = null,
) : ActionData
