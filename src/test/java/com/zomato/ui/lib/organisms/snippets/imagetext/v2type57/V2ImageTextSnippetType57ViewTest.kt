/*
 * Robolectric tests that build a type 57 card through the card helper, bind data, and then read
 * the binding and snippetHelper to check which views show. With one media item the plain image
 * view is shown and the media stub stays uninflated. With two items the stub is inflated, the
 * image is hidden and the items go to a carousel view pager. Taps go through the
 * SnippetInteraction, whose onRestaurantClick records only its third argument in taps.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.app.Activity
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15.MediaContent
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The image-text card type 57: its texts and tag, one image or a carousel of several, and a tap that reaches the screen. */
@RunWith(RobolectricTestRunner::class)
class V2ImageTextSnippetType57ViewTest {

    /**
     * JUnit makes a fresh test-class instance for each test, so taps starts empty in each one.
     */
    private val taps = mutableListOf<ActionItemData?>()
    private val interaction = object : SnippetInteraction {
        override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, resCardClickAction: ActionItemData?) {
            taps.add(resCardClickAction)
        }
    }

    /**
     * Wraps a URL as a carousel media item of kind "image".
     */
    private fun image(url: String) = MediaItem(MediaContent(ImageData(url = url), "image"))

    /**
     * Each call builds its own activity, makes the card its content view and binds the data last,
     * so the data is set on a view that is already attached.
     */
    private fun card(data: V2ImageTextSnippetDataType57): V2ImageTextSnippetType57View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return V2ImageTextSnippetType57View(activity, interactionHandler = interaction).also {
            activity.setContentView(it)
            it.setData(data)
        }
    }

    @Test
    fun showsTheCardAndHandsItsTapToTheScreen() {
        val action = ActionItemData(actionType = "deeplink")
        // This tag carries a gradient with one colour, which is the case where the tag text is
        // expected to be visible, and the second test leaves the gradient out.
        val tag = TagData(tagText = TextData("New")).apply { gradientColorData = GradientColorData(listOf(ColorData(hex = "#E23744"))) }
        val view = card(V2ImageTextSnippetDataType57(subtitle = TextData("Biryani"), secondaryClickAction = action,
            mediaCarousel = listOf(image("http://127.0.0.1:1/a.jpg")), topLeftTag = tag))
        val binding = view.binding!!

        assertEquals("Biryani", binding.tvSubtitle.text.toString())
        assertEquals("New", binding.imageTagText.text.toString())
        assertEquals(View.VISIBLE, binding.imageTagText.visibility)
        assertEquals(View.VISIBLE, binding.image.visibility)
        assertFalse(view.snippetHelper!!.isMediaStubInflated)

        // A tap on the card itself is expected to pass the data's secondaryClickAction as the
        // resCardClickAction argument, which is what taps records.
        view.performClick()
        assertEquals(1, taps.size)
        assertSame(action, taps[0])
    }

    @Test
    fun severalMediaGoToTheCarouselAndATagWithoutGradientHidesItsText() {
        // Auto-scroll starts off here, so the later setAutoScrollEnabled(true) call shows up as a
        // change on this same LayoutData object.
        val carousel = LayoutData(shouldAutoScroll = false)
        val view = card(V2ImageTextSnippetDataType57(mediaCarousel = listOf(image("http://127.0.0.1:1/a.jpg"), image("http://127.0.0.1:1/b.jpg")),
            enableScrolling = true, carouselData = carousel, topLeftTag = TagData(tagText = TextData("New"))))
        val helper = view.snippetHelper!!

        assertTrue(helper.isMediaStubInflated)
        assertEquals(View.GONE, view.binding!!.image.visibility)
        assertEquals(2, helper.mediaBinding!!.carouselGalleryView!!.viewPager.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.binding!!.tagLayout.visibility)
        // The tag layout stays visible but its text is expected hidden, because this tag has no
        // gradient colours.
        assertEquals(View.GONE, view.binding!!.imageTagText.visibility)

        view.setAutoScrollEnabled(true)
        assertEquals(true, carousel.shouldAutoScroll)
    }
}
