/*
 * Fills a restaurant header row from nullable data: title, subtitle, rating snippets and image.
 * Every view is looked up as nullable, and each view call is skipped when its view is absent from
 * the layout. The rating and image views are shown or hidden on every bind, so a recycled row
 * never keeps the state left by its previous item.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zimageloader.ZImageLoader

class CartRestaurantVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val ratingSnippetView: RatingSnippetItem? = itemView.findViewById(R.id.ratingSnippet)
    val imageView: ImageView? = itemView.findViewById(R.id.image)

    /**
     * A null data argument passes null title and subtitle into the text helper, and hides both the
     * ratings and the image.
     */
    fun bind(data: CartRestaurantData?) {
        AtomicViewUtils.setZTextData(
            titleView,
            ZTextData.Companion.create(
                23,
                data?.data?.title
            )
        )
        AtomicViewUtils.setZTextData(
            subtitleView,
            ZTextData.Companion.create(
                12,
                data?.data?.subtitle
            )
        )
        val ratingSnippets = data?.data?.ratingSnippets
        // Both a null list and an empty list hide the rating view.
        if (ratingSnippets.isNullOrEmpty()) {
            ratingSnippetView?.visibility = View.GONE
        } else {
            ratingSnippetView?.setRatingSnippetData(null, ratingSnippets)
            ratingSnippetView?.visibility = View.VISIBLE
        }
        val imageUrl = data?.data?.image?.url
        // A blank URL, such as one holding only spaces, hides the image just as a null URL does.
        if (imageUrl.isNullOrBlank()) {
            imageView?.visibility = View.GONE
        } else {
            // The cross-fade config is optional, and null is passed to the loader when the image
            // has none.
            val config = data?.data?.image?.crossFadeConfig?.toImageLoaderCrossFadeConfig()
            ZImageLoader.loadImage(imageView, null, imageUrl, config)
            imageView?.visibility = View.VISIBLE
        }
    }
}
