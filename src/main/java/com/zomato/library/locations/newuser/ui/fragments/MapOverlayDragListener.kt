package com.zomato.library.locations.newuser.ui.fragments

import android.view.DragEvent
import android.view.View

/** While the overlay covers the map (the page loads), drags over it stop there. */
internal class MapOverlayDragListener : View.OnDragListener {
    override fun onDrag(view: View, event: DragEvent): Boolean = view.visibility == View.VISIBLE
}
