/*
 * Sets a new overlay type on the overlay view and posts an OverlayUpdateRunnable only when the
 * type changed. It then reports to the fragment, where null does nothing and 0 means gone, so 0
 * gives onOverlayChanged(0, true) and 3 gives onOverlayChanged(3, false).
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls44(
    private val fragment: BaseCartFragment,
) : Function1<Int?, Unit> {
    override operator fun invoke(
        it: Int?,
    ) {
        if (it != null) {
            val overlayType = it
            it.takeIf { fragment.getOverlayView().getOverlayType() != overlayType }?.let { value ->
                fragment.getOverlayView().setOverlayType(value)
                fragment.getOverlayView().post(OverlayUpdateRunnable(fragment))
            }
        }
        val overlayGone = it != null && it == 0
        val overlayType = it ?: return
        fragment.onOverlayChanged(overlayType, overlayGone)
    }
}
