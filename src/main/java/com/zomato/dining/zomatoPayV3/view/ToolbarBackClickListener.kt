package com.zomato.dining.zomatoPayV3.view

import android.view.View
import androidx.fragment.app.Fragment

/** The pay cart's toolbar clicks; [kind] 0 is the back arrow, which goes back from the screen. */
class ToolbarBackClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.takeIf { it.isAdded }?.activity
                ?.takeUnless { it.isFinishing || it.isDestroyed }
                ?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
