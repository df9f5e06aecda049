/*
 * Checks that MenuCartActionHandler, bound to a dish, sends favourite, share and whole-row taps to
 * the menu's item listener along with the dish's id and share text. The row holds a bookmark icon
 * and a share container with a button and a progress bar. Taps run in the order bookmark, share,
 * row, and the assertions between them follow the share button through its in-progress state.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.lib.data.video.ShareData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dish row of the menu: taps on its favourite, its share button and its empty area each reach the screen with the dish. */
@RunWith(RobolectricTestRunner::class)
class MenuCartActionHandlerTest {

    @Test
    fun favouriteShareAndEmptyAreaTapsReachTheListener() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = FrameLayout(activity).apply {
            addView(View(activity).apply { id = R.id.bookmark_icon })
            addView(FrameLayout(activity).apply {
                id = R.id.share_container
                addView(View(activity).apply { id = R.id.share_button })
                addView(ProgressBar(activity).apply { id = R.id.share_progress })
            })
        }
        // A fresh MenuItemVM is passed in; only favourite, share and item-open callbacks are
        // recorded.
        val holder = MenuCartActionHandler(row, MenuItemVM(), object : MenuItemVH.ItemActionListener {
            override fun onFavoriteButtonClicked(item: MenuItemData, position: Int, likeButtonData: SocialButtonData?) { taps.add("favourite ${item.id}") }
            override fun onShareButtonClicked(itemId: String?, position: Int, shareData: ShareData?) { taps.add("share $itemId ${shareData?.text}") }
            override fun onMenuItemClicked(item: MenuItemData, position: Int) { taps.add("open ${item.id}") }
            override fun onCustomizeClicked(viewModel: MenuItemVM) {}
            override fun onTagAnimationCompletion(slug: String) {}
            override fun onBottomButtonClicked(item: MenuItemData, clickAction: ActionItemData?) {}
        })
        // Dish d1 in the Mains section; both social button data objects are set, and sharePostBody
        // is expected to arrive as the share data's text.
        holder.bindData(MenuItemData("d1", "Mains").apply {
            likeSocialButtonData = SocialButtonData()
            shareSocialButtonData = SocialButtonData()
            sharePostBody = "Try the Paneer Tikka"
        })

        row.findViewById<View>(R.id.bookmark_icon).performClick()
        // The tap goes to the share container, not the button, and is expected to replace the
        // button with the progress bar.
        row.findViewById<View>(R.id.share_container).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.share_progress).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.share_button).visibility)
        // The third tap is expected to report onMenuItemClicked for d1.
        row.performClick()

        // The recorded order must match the tap order exactly.
        assertEquals(listOf("favourite d1", "share d1 Try the Paneer Tikka", "open d1"), taps)
        // The empty-area tap refreshes the row: the share icon is back in place of its progress.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.share_button).visibility)
    }
}
