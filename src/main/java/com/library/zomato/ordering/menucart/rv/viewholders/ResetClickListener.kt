package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.fragment.app.Fragment

/** Close buttons of the ordering screens; [kind] 5: the close button of the cart sheet, which goes back like the back key. */
class ResetClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    @Suppress("DEPRECATION")
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as Fragment).activity?.onBackPressed()
        }
    }
}
