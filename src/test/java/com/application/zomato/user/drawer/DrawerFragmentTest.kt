package com.application.zomato.user.drawer

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The side drawer shows the header state set on its view model, and its bottom button posts the button's action. */
@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {

    @Test
    fun headerShowsAndBottomButtonPostsItsAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val action = ActionItemData("deeplink", DeeplinkActionData("zomato://login"))
        val button = ButtonData().apply {
            text = "Log in"
            clickAction = action
        }
        fragment.viewModel!!.headerLiveData.value =
            HeaderDataHolder(HeaderData(title = TextData("Asha"), bottomButton = button))
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        assertEquals("Asha", view.findViewById<TextView>(R.id.drawer_header_title).text.toString())
        val bottom = view.findViewById<TextView>(R.id.drawer_bottom_button)
        assertEquals("Log in", bottom.text.toString())

        bottom.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(action, fragment.viewModel!!.clickActionLiveData.value?.getContent())
    }
}
