package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** An action that opens the cart's action sheet (CartActionBottomSheet) with [data]: its header and snippets. */
class OpenCartActionBottomSheetData(
    @SerializedName("data") @Expose val data: GenericBottomSheetData? = null,
) : ActionData
