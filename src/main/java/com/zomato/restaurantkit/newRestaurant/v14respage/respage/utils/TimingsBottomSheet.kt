package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The restaurant's timings, in a sheet from the bottom of the screen, [show]n at a given width. */
class TimingsBottomSheet(context: Context) : BottomSheetDialog(context) {

    fun show(width: Int) {
        show()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
