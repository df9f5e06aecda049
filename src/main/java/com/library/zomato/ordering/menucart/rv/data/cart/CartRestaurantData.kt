/*
 * Carries the server's restaurant block into the cart list as one row; data is nullable, so
 * whatever binds the row must handle it being absent.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's restaurant row: the restaurant's name, a subtitle, its ratings and its image. */
class CartRestaurantData(val data: Data?) : UniversalRvData {

    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("rating_snippets") @Expose val ratingSnippets: List<RatingSnippetItemData>? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
    )
}
