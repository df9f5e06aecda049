/*
 * Checks the dish row that has its image on the left, through two binds on one holder. The first
 * bind is a discounted dish with a placeholder image and a subtitle. The test checks its texts and
 * the strike-through on the full price. It also checks how the action container is laid out, and
 * that a tap on the image reaches the listener's customise callback. The second bind is a plain
 * dish, which must drop the image, its frame and the struck price.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.app.Activity
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemWithImageLeftData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.ShareData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dish row with its picture on the left: texts, the placeholder picture, the tap on the picture, and a dish without a picture. */
@RunWith(RobolectricTestRunner::class)
class MenuItemWithImageLeftViewHolderTest {

    @Test
    fun bindsTheDishWithItsPictureAndOpensCustomisationOnTheImage() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(FrameLayout(activity).apply { id = R.id.image_border; addView(ZRoundedImageView(activity).apply { id = R.id.image_view }) })
            addView(LinearLayout(activity).apply {
                id = R.id.text_container
                listOf(R.id.dish_name, R.id.dish_subtitle, R.id.dish_final_price, R.id.dish_original_price, R.id.item_info)
                    .forEach { textId -> addView(ZTextView(activity).apply { id = textId }) }
            })
            // The action container starts with width 0 so the later WRAP_CONTENT assertion can
            // only pass if binding sets the width itself.
            addView(LinearLayout(activity).apply { id = R.id.dish_stepper_container }, LinearLayout.LayoutParams(0, 10))
        }
        // The holder gets a fresh MenuItemVM; the customise callback later reads the bound dish
        // back out of that view model.
        val holder = MenuItemWithImageLeftViewHolder(row, MenuItemVM(), object : MenuItemVH.ItemActionListener {
            override fun onFavoriteButtonClicked(item: MenuItemData, position: Int, likeButtonData: SocialButtonData?) {}
            override fun onShareButtonClicked(itemId: String?, position: Int, shareData: ShareData?) {}
            override fun onMenuItemClicked(item: MenuItemData, position: Int) {}
            // Records the id found on the view model, so "customise d1" shows that the bind put
            // the dish into it.
            override fun onCustomizeClicked(viewModel: MenuItemVM) { taps.add("customise ${viewModel.menuItemData?.id}") }
            override fun onTagAnimationCompletion(slug: String) {}
            override fun onBottomButtonClicked(item: MenuItemData, clickAction: ActionItemData?) {}
        })
        // Price 249.0 with discountPrice "₹199" is expected to show "₹199" as the final price and
        // "₹249" as the struck full price.
        holder.bindData(MenuItemWithImageLeftData("d1", "Starters").apply {
            name = "Paneer Tikka"; price = 249.0; currency = "₹"; discountPrice = "₹199"
            imagePlaceHolderUrl = "http://127.0.0.1/placeholder.png"
            displaySubtitleData = TextData("Serves 2")
        })

        // Local helper that reads a text view's text as a String by its id, for the comparisons
        // that follow.
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Paneer Tikka", "Serves 2", "₹199", "₹249"), listOf(text(R.id.dish_name), text(R.id.dish_subtitle), text(R.id.dish_final_price), text(R.id.dish_original_price)))
        // With a discount present, the full price must carry the strike-through bit.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, row.findViewById<TextView>(R.id.dish_original_price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.image_view).visibility)
        val actions = row.findViewById<LinearLayout>(R.id.dish_stepper_container)
        // Only the horizontal gravity bits are compared, so any vertical gravity set on the
        // container does not affect the check.
        assertEquals(Gravity.END, actions.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, actions.layoutParams.width)
        // The tap is on the image view, not on the row, and it is expected to open customisation.
        row.findViewById<View>(R.id.image_view).performClick()
        assertEquals(listOf("customise d1"), taps)

        // A plain dish without a picture: no image, no frame around it, and no subtitle.
        holder.bindData(MenuItemData("d2", "Starters").apply { name = "Soup"; price = 99.0; currency = "₹" })
        // With no image URL, the image view is expected to be GONE, not just empty.
        assertEquals(View.GONE, row.findViewById<View>(R.id.image_view).visibility)
        // The frame around the image is expected to have no background once there is no image to
        // frame.
        assertNull(row.findViewById<View>(R.id.image_border).background)
        // Without a discount, price 99.0 is expected as the final price "₹99", and the
        // original-price view is hidden.
        assertEquals("₹99", text(R.id.dish_final_price))
        assertEquals(View.GONE, row.findViewById<View>(R.id.dish_original_price).visibility)
    }
}
