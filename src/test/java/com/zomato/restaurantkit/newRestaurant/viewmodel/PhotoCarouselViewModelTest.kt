/*
 * Feeds PhotoCarouselViewModel three photo entities and checks the gallery text, the page-arrow
 * flags before and after a page change, and the tracking mark on the first item. It also checks
 * the bundle handed to the callback when an item is tapped. The callback only appends each bundle
 * to a list, so the last checks expect exactly one tap.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.os.Bundle
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.restaurantCarousel.PhotoCarouselCallback
import com.zomato.ui.android.restaurantCarousel.PhotoCarouselData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A restaurant's photo carousel: its photos are counted, paged through and opened at the tapped one. */
@RunWith(RobolectricTestRunner::class)
class PhotoCarouselViewModelTest {

    @Test
    fun photosAreCountedPagedAndOpened() {
        val opened = ArrayList<Bundle>()
        val viewModel = PhotoCarouselViewModel(object : PhotoCarouselCallback {
            override fun onPhotoClicked(bundle: Bundle) { opened.add(bundle) }
            override fun onSeeAllPhotos() {}
            override val carouselVideoInteraction = null
        })
        val photos = (1..3).map { i ->
            CarouselViewEntity("clickable_photo", ZPhotoDetails().apply { url = "https://photos.test/$i.jpg" })
        }
        viewModel.setItem(PhotoCarouselData().apply {
            resId = 501; items = photos; photoCount = 3; totalCount = 3; selectedPosition = 1; seeAllHidden = true
        })

        // With selectedPosition 1 and totalCount 3, the text reads "1 of 3".
        assertEquals("1 of 3", viewModel.getGalleryText())
        // The first item is a photo, not media, so the carousel is hidden and shows no page arrows.
        assertFalse(viewModel.hasPreviousPage)
        assertFalse(viewModel.hasNextPage)
        // Setting the data marked the first entity as tracked.
        assertTrue(photos[0].isTracked)

        // Position 2 is the last of the three photos (0 to 2), so a previous page exists but no
        // next one.
        viewModel.updatePageFlags(2)
        assertTrue(viewModel.hasPreviousPage)
        assertFalse(viewModel.hasNextPage)

        viewModel.onItemClicked(2)
        // The tapped index goes in as "Position" and the whole photo list as "PhotosList", so the
        // opened screen gets both the list and where to start.
        assertEquals(2, opened.single().getInt("Position"))
        assertEquals(photos, opened.single().getSerializable("PhotosList"))
    }
}
