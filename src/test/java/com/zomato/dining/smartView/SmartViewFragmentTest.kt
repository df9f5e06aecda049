/*
 * Runs SmartViewFragment in the home activity against StubServer, passing the restaurant id inside
 * a serialized SmartPageInitModel under "init_model". open() takes a readiness predicate because
 * the two cases end differently: restaurant "501" ends with a loaded 3D model and "999" with a
 * no-content overlay. The tests then read the scene helper's model node and call the carousel's
 * snapListener directly to simulate settling on another card.
 */
package com.zomato.dining.smartView

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.startHome
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dish viewer: a restaurant's dishes open in the 3D view, and the dish the carousel settles on is shown. */
@RunWith(RobolectricTestRunner::class)
class SmartViewFragmentTest {

    /**
     * awaitUntil polls the predicate; idling the main looper afterwards applies pending view
     * updates before the assertions run.
     */
    private fun open(resId: String, until: (SmartViewFragment) -> Boolean): SmartViewFragment {
        StubServer.start()
        val activity = startHome()
        val fragment = SmartViewFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", SmartPageInitModel(hashMapOf("res_id" to resId))) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitUntil { until(fragment) }
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theDishesOpenInTheThreeDViewAndTheSettledCardIsShown() {
        val fragment = open("501") { it.sceneHelper?.isModelLoaded == true }
        val root = fragment.requireView()
        // The outer list's first item is itself a RecyclerView, the dish carousel, whose position
        // 0 is the first dish card.
        val carousel = (root.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView)
        assertEquals("Masala Dosa", carousel.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title).text.toString())
        val helper = fragment.sceneHelper!!
        assertEquals(View.VISIBLE, helper.sceneView.visibility)
        // The model URL ends with models/501 and the first dish's file; rotation 30 and scale 1.5
        // are the values expected for that dish's model.
        assertTrue(helper.modelNode!!.modelUrl!!.endsWith("models/501/5011.glb"))
        assertEquals(30f, helper.modelNode!!.rotationY)
        assertEquals(1.5f, helper.modelNode!!.scale)
        assertFalse(root.findViewById<Button>(R.id.button1).isEnabled)
        // Opening the 3D view is recorded in preferences under the key "open_mode_smart_menu".
        assertEquals("open_mode_smart_menu_3D", BasePreferencesManager.getString("open_mode_smart_menu", ""))

        // Settling on position 1 swaps the model to that card's file, whose rotation is 0.
        fragment.snapListener.onSnapChanged(1, 1, null)
        assertTrue(helper.modelNode!!.modelUrl!!.endsWith("models/501/5013.glb"))
        assertEquals(0f, helper.modelNode!!.rotationY)
    }

    @Test
    fun aRestaurantWithoutDishesInThreeDShowsTheErrorOverlay() {
        val fragment = open("999") { it.viewModel.overlayLiveData.value?.overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW }
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW, fragment.viewModel.overlayLiveData.value?.overlayType)
        // No scene helper exists when the restaurant has no 3D dishes.
        assertEquals(null, fragment.sceneHelper)
    }
}
