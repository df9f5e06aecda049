package com.library.zomato.ordering.menucart.views

/** Shows the cart overlay again after its type changed. */
internal class OverlayUpdateRunnable(private val fragment: BaseCartFragment) : Runnable {
    override fun run() {
        val overlay = fragment.getOverlayView()
        overlay.setItem(overlay.getData())
    }
}
