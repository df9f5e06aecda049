package com.application.zomato.tabbed.goout

import android.widget.FrameLayout
import com.zomato.android.zcommons.recyclerview.BetterAdapter
import com.zomato.ui.android.databinding.ItemHomeFooterBinding
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The branding list's rows as a RecyclerView asks for them (no first-commit list uses this adapter): the
 * footer row (type 999) hands its taps to the list's listener; other types are blank rows.
 */
@RunWith(RobolectricTestRunner::class)
class BrandingPagedAdapterTest {

    @Test
    fun theFooterRowHandsItsTapsToTheListsListener() {
        val actions = ArrayList<String>()
        val adapter = BrandingPagedAdapter<BetterAdapter.Item>(object : FooterViewModel.Listener {
            override fun onFooterAction(action: String) {
                actions += action
            }
        })
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val footer = adapter.onCreateViewHolder(parent, 999).binding as ItemHomeFooterBinding
        footer.viewModel!!.listener!!.onFooterClicked("Privacy")
        assertEquals(listOf("Privacy"), actions)
        assertNull(adapter.onCreateViewHolder(parent, 1).binding)
    }
}
