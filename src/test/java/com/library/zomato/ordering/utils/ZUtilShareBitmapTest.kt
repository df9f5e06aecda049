package com.library.zomato.ordering.utils

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A saved picture is shared as the screenshot share does it: into "images" in the app's files. */
@RunWith(RobolectricTestRunner::class)
class ZUtilShareBitmapTest {

    @Test
    fun theSavedPictureGoesOutAsAContentUriThatOpens() {
        val app = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)

        ZUtil.shareBitmap(app, bitmap, null, File(app.filesDir.toString() + File.separator + "images"), "Look", null, null, null)

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // a file:// uri leaving the app throws FileUriExposedException on Android 7 and later
        assertEquals("content", stream.scheme)
        // and the app the share goes to finds the saved picture behind it
        app.contentResolver.query(stream, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("share.png", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(File(app.filesDir, "images/share.png").length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }
}
