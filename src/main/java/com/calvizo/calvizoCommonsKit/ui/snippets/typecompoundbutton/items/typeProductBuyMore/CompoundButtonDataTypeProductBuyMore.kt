package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.base.tracking.WidgetMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** The "buy more" button of a product: its title is the quantity the cart ends at; [widgetMeta] tags its events. */
class CompoundButtonDataTypeProductBuyMore(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("widget_meta") @Expose val widgetMeta: WidgetMeta? = null
) : ButtonData()
