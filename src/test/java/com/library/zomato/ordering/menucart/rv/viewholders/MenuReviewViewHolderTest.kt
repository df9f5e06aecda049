/*
 * Checks the review card. After one bind, the test checks the review title and the hidden avatar.
 * It then calls onAttachToWindow before tapping the row. The listener records a view event and a
 * tap event, and the expected list must show them in that same order.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu's review card: the review, no avatar without a picture, and a tap or a view reports the card. */
@RunWith(RobolectricTestRunner::class)
class MenuReviewViewHolderTest {

    @Test
    fun showsTheReviewAndReportsTapsAndViews() {
        // "viewed" carries no data, while a tap records the review's title text, so the list shows
        // which review the tap reported.
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = ZTextView(activity).apply { id = R.id.title }
        val avatar = ImageView(activity).apply { id = R.id.first_avatar }
        val row = LinearLayout(activity).apply {
            addView(title)
            addView(ZTextView(activity).apply { id = R.id.subtitle })
            addView(avatar)
        }
        val holder = MenuReviewViewHolder(row, object : MenuReviewViewHolder.ReviewActionListener {
            override fun onReviewClicked(state: MenuReviewRVData) { events.add("tap ${state.reviewData?.titleData?.text}") }
            override fun onReviewViewed(state: MenuReviewRVData) { events.add("viewed") }
        })
        // ReviewData gets only a title and a subtitle, and no avatar picture.
        holder.bindData(MenuReviewRVData(MenuReviewRVData.ReviewData(TextData("Loved the biryani"), TextData("Asha, 2 days ago"))))

        assertEquals("Loved the biryani", title.text.toString())
        // With no picture, the avatar is expected to be GONE.
        assertEquals(View.GONE, avatar.visibility)
        // Calling onAttachToWindow directly is expected to report the card as viewed, even though
        // nothing is attached to a window here.
        holder.onAttachToWindow()
        row.performClick()
        // "viewed" comes first because onAttachToWindow ran before the tap.
        assertEquals(listOf("viewed", "tap Loved the biryani"), events)
    }
}
