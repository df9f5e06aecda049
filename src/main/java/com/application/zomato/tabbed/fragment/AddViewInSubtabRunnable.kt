package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddViewInSubtabRunnable(@JvmField val fragment: TabsFragment, @JvmField val view: View) : Runnable {

    override fun run() {
        // The launch is tied to the fragment's lifecycle, so it is cancelled if that lifecycle is
        // destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Places the view into the sub-tab frame container on the main thread
            fragment.attachSubtabView(view)
        }
    }
}
