package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A category the cart groups its items under; id 0 is the default one the parser puts first. */
class CartCategory : Serializable {
    @SerializedName("id")
    @Expose
    var categoryId: Int = 0

    /** The wrapper a cart category comes in inside the menu info. */
    class cartCategoryContainer : Serializable {
        @SerializedName("cart_category")
        @Expose
        var cartCategory: CartCategory? = null
    }
}
