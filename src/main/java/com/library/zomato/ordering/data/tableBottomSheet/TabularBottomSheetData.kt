package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** A sheet with a table: its title and its rows of cells. */
class TabularBottomSheetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("rows") @Expose val rows: List<List<TextData>>? = null,
) : ActionData
