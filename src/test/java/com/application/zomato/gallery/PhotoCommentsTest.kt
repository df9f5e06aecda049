/*
 * Each test starts StubServer, stores a user id under "uid", and opens ZPhotoCommentsLikes for a
 * ZPhotoDetails whose comment list is empty while its count says comments exist. Clicking the
 * first list child, the load-more row, fetches the comments into activity.photoDetails.comments.
 * The first test then sends a new comment through the editor action and waits until it carries the
 * server's id. The second long-presses the loaded comment, confirms in the dialog, and waits until
 * the list is empty. Rows become children only after measure and layout, so layout runs again
 * after loading whenever rows are read.
 */
package com.application.zomato.gallery

import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A photo's comments: the load-more row brings its earlier comments from the server, and a comment
 * typed and sent shows at once, raises the count and is stored on the server; one's own comment is
 * deleted from the server after a long press and a confirmation, and then leaves the screen and its count.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoCommentsTest {

    @Test
    fun commentsLoadAndANewOneIsPosted() {
        StubServer.start()
        // The stored uid is the user the new comment is sent as.
        BasePreferencesManager.putInt(42, "uid")
        // A count of 3 with an empty list makes the first row a load-more row that fetches the
        // three comments from the server.
        val photo = ZPhotoDetails().apply { id = "501"; commentsCount = 3; likesCount = 2; comments = ArrayList() }
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ZPhotoCommentsLikes::class.java, ZPhotoCommentsLikes.newIntent(context, photo, 9, null)).setup().get()
        val list = activity.findViewById<ListView>(R.id.comments_list)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        awaitUntil { activity.photoDetails.comments.size == 3 }

        assertEquals(listOf("Best biryani in town", "Went back twice", "Portions are huge"), activity.photoDetails.comments.map { it.text })
        // Header rows are subtracted so that only comment rows are counted: 3 here.
        assertEquals(3, list.adapter.count - list.headerViewsCount)

        activity.commentInput.setText("Lovely photo")
        activity.commentInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The header changes from 3 to 4 comments at once, before the server answers.
        assertEquals("4 Comments", activity.findViewById<TextView>(R.id.comment_popup_header).text.toString())
        // The new comment has no id until the server's reply fills one in.
        awaitUntil { activity.photoDetails.comments.last().id != null }

        assertEquals("Lovely photo", StubServer.photoComments.getValue("501").last()["text"].asString)
        // The id on screen matches the one the server stored for the new comment.
        assertEquals(StubServer.photoComments.getValue("501").last()["id"].asString, activity.photoDetails.comments.last().id)
    }

    @Test
    fun ownCommentIsDeletedAfterConfirming() {
        StubServer.start()
        // With uid 8, the photo's single comment counts as the user's own, so the long press
        // offers deletion.
        BasePreferencesManager.putInt(8, "uid")
        val photo = ZPhotoDetails().apply { id = "502"; commentsCount = 1; comments = ArrayList() }
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ZPhotoCommentsLikes::class.java, ZPhotoCommentsLikes.newIntent(context, photo, 9, null)).setup().get()
        val list = activity.findViewById<ListView>(R.id.comments_list)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        awaitUntil { activity.photoDetails.comments.size == 1 }
        // Layout runs again so the loaded comment's row exists as child 1.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        // Position 1 is the comment, after the load-more row at 0. The listener returns true when
        // it takes the long press.
        assertTrue(list.onItemLongClickListener.onItemLongClick(list, list.getChildAt(1), 1, 1))
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)) as android.view.ViewGroup).getChildAt(1).performClick()
        // The comment is deleted on the server before the local list empties, so the checks below
        // can read both.
        awaitUntil { activity.photoDetails.comments.isEmpty() }

        assertTrue(StubServer.photoComments.getValue("502").isEmpty())
        assertTrue(!dialog.isShowing)
        // The page hears back: the comment leaves the list and the count.
        assertEquals(0, list.adapter.count - list.headerViewsCount)
        assertEquals("0 Comments", activity.findViewById<TextView>(R.id.comment_popup_header).text.toString())
    }
}
