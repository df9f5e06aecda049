package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action data of the menu header's offers button: the ids of the offers the sheet lists. */
class OffersBottomSheetData(
    @SerializedName("offer_ids") @Expose val offerIdList: List<String>? = null
) : ActionData, Serializable
