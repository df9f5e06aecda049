/*
 * Opens the media preview with two picked photo URIs and restaurant id 42, presses the bottom
 * primary button and checks where the photos go for each source. For a photo upload they are
 * queued on the UploadManager singleton and the screen closes with RESULT_OK. For a review photo
 * row nothing is queued, and the same URIs come back in the result intent. UploadManager is
 * shared, so each test counts its queue first and compares only what the click adds.
 */
package com.zomato.library.mediakit.photos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewViewModel
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The media preview's upload button (the UI kit's ClickHandler, kind 27) hands the picked photos on by their source. */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewUploadTest {

    private val picked = arrayListOf(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///sdcard/b.jpg"))

    private fun openPreview(source: SelectMediaSource): MediaPreviewActivity {
        // The res_id 42 given here is the id every queued upload is expected to carry.
        val intent = Intent().putExtra(MediaPreviewViewModel.KEY_SOURCE, source).putExtra("res_id", 42)
            .putExtra("res_name", "Cafe Lane").putParcelableArrayListExtra(SelectMediaActivity.KEY_SELECTED_MEDIA, picked)
        return Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun uploadQueuesThePickedPhotosForTheRestaurantAndCloses() {
        val activity = openPreview(SelectMediaSource.PHOTO_UPLOAD)
        val before = UploadManager.getInstance().photoUploads.size
        activity.binding.bottomContainer.primaryButton.performClick()
        // drop(before) keeps only the entries this click added, so uploads from earlier tests
        // don't count; the URLs must match the picked URIs in the same order.
        val queued = UploadManager.getInstance().photoUploads.drop(before)
        assertEquals(picked.map { it.toString() }, queued.map { it.photo.url })
        // Turning the ids into a set checks that every queued photo carries restaurant 42,
        // whatever the number of photos.
        assertEquals(setOf(42), queued.map { it.resId }.toSet())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun photosPickedForAReviewGoBackToTheReviewUnuploaded() {
        val activity = openPreview(SelectMediaSource.WRITE_REVIEW_PHOTO_ROW)
        val before = UploadManager.getInstance().photoUploads.size
        activity.binding.bottomContainer.primaryButton.performClick()
        // An unchanged queue size shows that photos for a review are not uploaded from this
        // screen.
        assertEquals(before, UploadManager.getInstance().photoUploads.size)
        assertTrue(activity.isFinishing)
        // The suppression covers the deprecated getParcelableArrayListExtra overload used to read
        // the URIs back.
        @Suppress("DEPRECATION")
        assertEquals(picked, shadowOf(activity).resultIntent.getParcelableArrayListExtra<Uri>(SelectMediaActivity.KEY_SELECTED_MEDIA))
    }
}
