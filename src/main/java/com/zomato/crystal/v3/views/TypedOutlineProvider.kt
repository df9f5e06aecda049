package com.zomato.crystal.v3.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view by [type]: 1 = the oval inside its bounds, any other type = its bounds. */
class TypedOutlineProvider(private val type: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        if (type == 1) {
            outline.setOval(0, 0, view.width, view.height)
        } else {
            outline.setRect(0, 0, view.width, view.height)
        }
    }
}
