/*
 * The tests drive the bookmark collection sheet, found by the tag
 * "BottomSheetBookmarkCreateCollection", against StubServer, which must be started before any
 * sheet loads. The first test opens the sheet from the restaurant page action, picks a collection
 * and saves. It then follows the bookmarks deep link to the page that lists collections with their
 * counts. The other tests open the sheet through BookmarkClient: one unticks every row to check
 * when Save is enabled, one uses id 503 to get a refusal, and one recreates the host screen
 * partway through. Loading is asynchronous, so each test waits on the adapter, overlay or title
 * before reading it.
 */
package com.application.zomato.bookmarks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Save a restaurant to a collection from the restaurant page: the sheet lists the user's
 * collections from the server (the one already holding the restaurant ticked), a second one is
 * picked, Save stores the restaurant in both on the server, and the bookmarks page (its deep link)
 * lists the collections back with their counts. A restaurant the server refuses shows the refusal.
 * A sheet restored with its screen loads and saves as before.
 */
@RunWith(RobolectricTestRunner::class)
class SaveToCollectionTest {

    @Test
    fun aPickedCollectionGetsTheRestaurant() {
        // StubServer starts before the activity, so the sheet's collection request has an answer.
        StubServer.start()
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), Bundle(), 501, ResMenuInitModel.Flow.MENU, null)
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        // The restaurant id is passed inside a JSON string, with the id quoted as a string.
        val modal = SaveBookmarkCollectionModalData("medium", "{\"res_id\":\"501\"}")
        activity.handleActionItem(ActionItemData("save_bookmark_collection", modal))
        // Idling the main looper commits the sheet's fragment transaction, so findFragmentByTag
        // can find the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomSheetBookmarkCreateCollection") as BottomSheetBookmarkCollectionAction
        // Two collections come back from the server, one of them already ticked because it holds
        // 501.
        awaitUntil { sheet.adapter.itemCount == 2 }

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Date night", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // Row 0, "Date night", is the collection not yet ticked, so this click makes two
        // collections chosen.
        list.getChildAt(0).performClick()
        val save = sheet.requireView().findViewById<TextView>(R.id.primaryButton)
        // Save is enabled here because at least one collection is ticked.
        assertTrue(save.isEnabled)
        save.performClick()
        // The sheet removes itself only after the server answers the save, so the test waits for
        // that.
        awaitUntil { !sheet.isAdded }

        assertFalse(sheet.isAdded)
        // The toast names both ticked collections, which shows the save covered both of them.
        assertEquals("Saved to Date night, Weekend brunch", ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.bookmarkCollections.all { c -> c.getAsJsonArray("res_ids").any { it.asInt == 501 } })

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://bookmarks/mycollection"))
        // DeepLinkRouter only routes. The activity it starts is read from its shadow and then
        // built separately.
        val opened = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        assertEquals(NitroBookmarksActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(NitroBookmarksActivity::class.java, opened).setup().get()
        val lines = page.findViewById<LinearLayout>(R.id.collections_list)
        // The page adds one child to collections_list per collection once they load, so the test
        // waits for two.
        awaitUntil { lines.childCount == 2 }
        // "1 saved" means Date night now holds only the restaurant just saved.
        assertEquals("Date night (1 saved)", (lines.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun saveWaitsForAPickedCollection() {
        val sheet = openSheet(501)
        awaitUntil { sheet.adapter.itemCount == 2 }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val save = sheet.requireView().findViewById<TextView>(R.id.primaryButton)

        (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<android.widget.CheckBox>(R.id.selection_check).isChecked }
            .forEach { it.performClick() }
        // Every row that was ticked has been clicked again above, so no collection is chosen and
        // Save is disabled. Ticking row 1 enables Save again.
        assertFalse(save.isEnabled)
        list.getChildAt(1).performClick()
        assertTrue(save.isEnabled)
    }

    @Test
    fun aRestaurantTheServerRefusesShowsTheRefusal() {
        // Id 503 is the restaurant the server refuses, as the test's name states.
        val sheet = openSheet(503)
        val title = sheet.requireView().findViewById<TextView>(R.id.title)
        // The title fills only once the refusal arrives, so it is awaited before it is compared.
        awaitUntil { !title.text.isNullOrEmpty() }
        assertEquals("No such restaurant", title.text.toString())
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.overlay).visibility)
        // Closing removes the sheet at once, so no wait is needed before the check.
        tapAtCentre(sheet.requireView().findViewById(R.id.close))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aRecreatedScreenKeepsTheSheetWorking() {
        StubServer.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        BookmarkClient.showCreateCollectionSheet(controller.get().supportFragmentManager, data = SaveBookmarkCollectionModalData(null, "{\"res_id\":\"501\"}"))
        shadowOf(Looper.getMainLooper()).idle()
        // The test waits for both collections to load before it recreates the screen.
        awaitUntil { (controller.get().supportFragmentManager.findFragmentByTag("BottomSheetBookmarkCreateCollection") as BottomSheetBookmarkCollectionAction).adapter.itemCount == 2 }
        // recreate rebuilds the activity, and the sheet is restored under the same tag. It is
        // therefore looked up again, not reused from before.
        controller.recreate()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("BottomSheetBookmarkCreateCollection") as BottomSheetBookmarkCollectionAction
        val overlay = sheet.requireView().findViewById<View>(R.id.overlay)
        // The restored sheet loads its data again, and an overlay set to GONE marks that this
        // loading has finished.
        awaitUntil { overlay.visibility == View.GONE }
        assertEquals(View.GONE, overlay.visibility)
        tapAtCentre(sheet.requireView().findViewById(R.id.primaryButton))
        awaitUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        // A toast starting with "Saved to " shows that the save went through after the restore.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to "))
    }

    /** The sheet as the bookmark client opens it for a restaurant, with the server stand-in answering. */
    private fun openSheet(resId: Int): BottomSheetBookmarkCollectionAction {
        // Each call starts StubServer before the sheet loads. The caller gets the sheet back
        // without waiting for its data.
        StubServer.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BookmarkClient.showCreateCollectionSheet(activity.supportFragmentManager, data = SaveBookmarkCollectionModalData(null, "{\"res_id\":\"$resId\"}"))
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("BottomSheetBookmarkCreateCollection") as BottomSheetBookmarkCollectionAction
    }
}
