package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.io.Serializable

/** A product card: a tap on it opens [productItem], a tap on its variant picker opens the shown [variant]. */
class ProductCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ProductCardInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class ProductItem : Serializable

    class ProductVariant : Serializable

    interface ProductCardInteraction {
        fun onTypeBaseProductCardItemClicked(item: ProductItem?)
        fun onTypeBaseProductCardVariantClicked(variant: ProductVariant?)
    }

    var productItem: ProductItem? = null

    var variant: ProductVariant? = null
}
