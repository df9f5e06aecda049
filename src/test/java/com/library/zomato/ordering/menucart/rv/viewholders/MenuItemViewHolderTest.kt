/*
 * Checks how the expanded offer sheet's dish row shows its prices, by binding the same dish twice
 * on one holder. The first bind has the freebie's order value reached, and the second does not.
 * The second bind shows that the holder resets the offer-price view and the strike-through flag,
 * so it does not keep them from the earlier bind.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageExpandedBottomSheet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dish of the expanded offer sheet: once the freebie's order value is reached the dish shows its offer price over the struck full price. */
@RunWith(RobolectricTestRunner::class)
class MenuItemViewHolderTest {

    @Test
    fun showsTheOfferPriceOnlyOnceTheFreebieIsReached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            listOf(R.id.dish_name, R.id.dish_final_price, R.id.dish_original_price, R.id.item_info).forEach { addView(ZTextView(activity).apply { id = it }) }
            addView(ZRoundedImageView(activity).apply { id = R.id.image_view })
        }
        val holder = MenuItemViewHolder(row)
        // 119.9 is expected to show as "₹119", so the fraction is cut off rather than rounded up
        // to 120.
        holder.bind(MenuItemDataWithImageExpandedBottomSheet(name = "Choco Lava Cake", currency = "₹", price = 119.9, discountPrice = "FREE", hasFreebieMovReached = true))

        assertEquals("Choco Lava Cake", holder.dishName.text.toString())
        assertEquals(View.VISIBLE, holder.dishFinalPrice.visibility)
        assertEquals("FREE", holder.dishFinalPrice.text.toString())
        assertEquals("₹119", holder.dishOriginalPrice.text.toString())
        // Masking with STRIKE_THRU_TEXT_FLAG checks only that bit and ignores any other paint
        // flags the text view carries.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, holder.dishOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)

        // Same dish and prices without hasFreebieMovReached; this is the state a recycled row must
        // be able to return to.
        holder.bind(MenuItemDataWithImageExpandedBottomSheet(name = "Choco Lava Cake", currency = "₹", price = 119.9, discountPrice = "FREE"))
        assertEquals(View.GONE, holder.dishFinalPrice.visibility)
        // The strike bit must be cleared here, because the earlier bind on this holder had set it.
        assertEquals(0, holder.dishOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }
}
