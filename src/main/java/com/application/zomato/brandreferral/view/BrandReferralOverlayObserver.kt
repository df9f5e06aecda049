/*
 * Applies overlay state and short messages to the brand referral fragment, chosen by mode. Mode 0
 * hides the overlay and re-enables interaction for overlayType 0, and shows it and blocks
 * interaction for any other type. In both cases it then passes the data on to the overlay view.
 */
package com.application.zomato.brandreferral.view

import android.view.View
import android.widget.Toast
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.android.overlay.NitroOverlay

class BrandReferralOverlayObserver(private val fragment: BrandReferralFragment, private val mode: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when(mode) {
            0 -> {
                with(fragment) {
                    val resultData = data as NitroOverlayData?
                    if(resultData!!.overlayType == 0) {
                        setInteractionEnabled(true)
                        nitroOverlay?.visibility = View.GONE
                    } else {
                        setInteractionEnabled(false)
                        nitroOverlay?.visibility = View.VISIBLE
                    }
                    (nitroOverlay as? NitroOverlay<NitroOverlayData>)?.setItem(resultData)
                }
            }
            else -> {
                with(fragment) {
                    val message = data as String?
                    if (isAdded) {
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
