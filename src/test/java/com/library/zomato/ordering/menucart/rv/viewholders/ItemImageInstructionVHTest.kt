/*
 * Binds the customisation sheet's image-instruction row to a prompt state and checks its texts,
 * visibilities and reported taps. The hand-built tree holds an upload container with a left icon,
 * a title and a right icon, then the user-selected and preview image containers with their loaders
 * and titles, and an error message. The test binds data that has only a default state, then taps
 * the upload area and the right icon and checks the order and payload of the two callbacks.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.ItemImageInstructionData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The customisation sheet's picture row: prompts for an upload, and its upload area and icon reach the sheet. */
@RunWith(RobolectricTestRunner::class)
class ItemImageInstructionVHTest {

    @Test
    fun promptsForAPictureAndReportsTaps() {
        // Holds either the string retry or the item passed to onActionClicked, so the assertions
        // can check both which callback fired and the object it carried.
        val taps = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(LinearLayout(activity).apply {
                id = R.id.upload_container
                addView(StaticIconView(activity).apply { id = R.id.left_icon })
                addView(StaticTextView(activity).apply { id = R.id.title })
                // The right icon sits in its own container, and it is the container that the test
                // expects to be shown and to react to taps.
                addView(FrameLayout(activity).apply { id = R.id.right_icon_container; addView(StaticIconView(activity).apply { id = R.id.right_icon }) })
            })
            addView(ZSeparator(activity).apply { id = R.id.image_separator })
            addView(FrameLayout(activity).apply {
                id = R.id.user_selected_image_container
                addView(ZRoundedImageView(activity).apply { id = R.id.user_selected_image })
                addView(ZLottieAnimationView(activity).apply { id = R.id.loader_1 })
            })
            addView(StaticTextView(activity).apply { id = R.id.user_selected_image_title })
            addView(FrameLayout(activity).apply {
                id = R.id.preview_image_container
                addView(ZRoundedImageView(activity).apply { id = R.id.preview_image })
                addView(ZLottieAnimationView(activity).apply { id = R.id.loader_2 })
            })
            addView(StaticTextView(activity).apply { id = R.id.preview_image_title })
            addView(StaticTextView(activity).apply { id = R.id.error_message })
        }
        // Only retry and the primary action are recorded; image taps and the secondary action are
        // ignored.
        val holder = ItemImageInstructionVH(row, object : ItemImageInstructionVH.InteractionListener {
            override fun onRetryClicked() { taps.add("retry") }
            override fun onActionClicked(actionItemData: ActionItemData?, item: ItemImageInstructionData?) { taps.add(item) }
            override fun onUserImageTapped(item: ItemImageInstructionData?) {}
            override fun onPreviewImageTapped(item: ItemImageInstructionData?) {}
            override fun onSecondaryActionClicked(actionItemData: ActionItemData?, item: ItemImageInstructionData?) {}
        })
        // Only the default state is set, with a title and a right icon, and no user image is
        // given, so the row is expected to stay in its prompt look.
        val prompt = ItemImageInstructionData(defaultState = ItemImageInstructionData.UiState(
            titleData = TextData("Add a photo to print on the cake"), rightIconData = IconData("e900")))
        holder.bindData(prompt)

        assertEquals("Add a photo to print on the cake", row.findViewById<TextView>(R.id.title).text.toString())
        // With no picture chosen, the user-selected image container is expected to be gone.
        assertEquals(View.GONE, row.findViewById<View>(R.id.user_selected_image_container).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.right_icon_container).visibility)
        // A tap on the upload area is expected to call onRetryClicked, and a tap on the right
        // icon's container is expected to call onActionClicked with the bound item.
        row.findViewById<View>(R.id.upload_container).performClick()
        row.findViewById<View>(R.id.right_icon_container).performClick()
        assertEquals("retry", taps[0])
        // assertSame checks identity: the listener must receive the very object that was passed to
        // bindData.
        assertSame(prompt, taps[1])
    }
}
