package com.calvizo.calvizoCommonsKit.models.base

import androidx.recyclerview.widget.GridLayoutManager
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * A product card in a grid: its product, how many cards share its row, and the grid place its view
 * was last laid out at.
 */
open class BaseProductCardData(
    @SerializedName("product") @Expose val parentProduct: Product? = null,
    @SerializedName("layout_config") @Expose var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), UniversalRvData {
    @Transient
    var gridLayoutParams: GridLayoutManager.LayoutParams? = null
}
