/*
 * Assembles the restaurant row from a LinearLayout, with title, subtitle, rating snippet and image
 * children at the ids CartRestaurantVH reads. The same holder is bound twice: once with a name, a
 * locality and one tag rating, then with only a name. The checks show that the rating snippet's
 * visibility follows whether ratings are present, and that the image stays hidden when no image
 * URL is given.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's restaurant row: its name and locality, its ratings only when it has some, no image without a URL. */
@RunWith(RobolectricTestRunner::class)
class CartRestaurantVHTest {

    @Test
    fun showsTheRestaurantAndOnlyTheRatingsItHas() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(ZTextView(activity).apply { id = R.id.title })
            addView(ZTextView(activity).apply { id = R.id.subtitle })
            addView(RatingSnippetItem(activity).apply { id = R.id.ratingSnippet })
            addView(ImageView(activity).apply { id = R.id.image })
        }
        val holder = CartRestaurantVH(row)
        // No image URL is given, so the image view is expected GONE. One RatingSnippetItemData of
        // type "tag" makes the snippet VISIBLE.
        holder.bind(CartRestaurantData(CartRestaurantData.Data(TextData("Pizza Point"), TextData("Indiranagar"), listOf(RatingSnippetItemData(type = "tag")))))

        assertEquals("Pizza Point", holder.titleView?.text.toString())
        assertEquals("Indiranagar", holder.subtitleView?.text.toString())
        assertEquals(View.VISIBLE, holder.ratingSnippetView?.visibility)
        assertEquals(View.GONE, holder.imageView?.visibility)

        // Rebinding the same holder with only a title must hide the snippet again, not leave it
        // VISIBLE from the earlier bind.
        holder.bind(CartRestaurantData(CartRestaurantData.Data(TextData("Pizza Point"))))
        assertEquals(View.GONE, holder.ratingSnippetView?.visibility)
    }
}
