package com.facebook.appevents.codeless

import android.view.View
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * App work that R8 moved into this package: what a sheet screen posts on its view. [kind] 19 (the sheet cart,
 * once its [view] is laid out): the sheet takes the view's height and opens fully.
 */
class DispatchRunnable(private val kind: Int, private val target: Any?, private val view: View) : Runnable {

    override fun run() {
        when (kind) {
            19 -> {
                val sheet = (target as? DialogFragment)?.dialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return
                sheet.layoutParams?.let {
                    it.height = view.height
                    sheet.layoutParams = it
                }
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.peekHeight = view.height
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
