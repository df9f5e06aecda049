package com.zomato.cartkit.basecart

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.anim.DineActionProgressData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart kit's page base: a dine action's progress shows over the page the user sees. */
@RunWith(RobolectricTestRunner::class)
class BaseCartFragmentTest {

    /** A cart page whose view stays hidden until a dine action's progress arrives. */
    class ProgressPage : BaseCartFragment() {
        override fun getCartViewModel(): BaseCartViewModel? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            View(inflater.context).apply { visibility = View.GONE }
    }

    @Test
    fun aDineActionsProgressShowsOnThePageBackFromTheBackStack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ProgressPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.progressHandler.handle(DineActionProgressData())
        assertEquals(View.VISIBLE, page.requireView().visibility)

        // Another page over it on the back stack; back, the page's view is built again.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.popBackStackImmediate()
        assertEquals(View.GONE, page.requireView().visibility)
        page.progressHandler.handle(DineActionProgressData())
        assertEquals(View.VISIBLE, page.requireView().visibility)
    }
}
