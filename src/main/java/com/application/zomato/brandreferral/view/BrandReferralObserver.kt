/*
 * Reacts to three live data streams of the brand referral fragment, picked by mode. Mode 0 takes a
 * pair of a delay flag and an item list and hides the loading overlay. With no items it clears and
 * hides the list. With the flag set it passes the items to a runnable posted after one second.
 * Otherwise it stretches the header to the screen height below the toolbar, shows the items and
 * footer, and posts the header-scroll check. Mode 1 rounds the startSpace corners, and other modes
 * open a new referral screen with the response and finish this one.
 */
package com.application.zomato.brandreferral.view

import android.view.View
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils

class BrandReferralObserver(private val fragment: BrandReferralFragment, private val mode: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when(mode) {
            0 -> {
                with(fragment) {
                    val resultData = data as Pair<Boolean, List<Nothing>?>?

                    val overlay = nitroOverlay as? NitroOverlay<NitroOverlayData>
                    if(overlay != null) {
                        // overlayType 0 is the hidden state, the same value the overlay observer
                        // treats as hidden.
                        val newItem = NitroOverlayData().apply { overlayType = 0 }
                        overlay.setItem(newItem)
                    }
                    if(resultData?.second == null) {
                        adapter?.clearData()
                        recyclerView?.visibility = View.GONE
                    } else {
                        recyclerView?.visibility = View.VISIBLE
                        if(resultData.first) {
                            handler.postDelayed(androidx.camera.camera2.internal.compat.DeferredActionRunnable(12, fragment, resultData.second), 1000L)
                        } else {
                            // Example: a 2000-pixel screen and a 150-pixel toolbar give each
                            // header view a height of 1850.
                            val delta = ViewUtils.getScreenHeight() - toolbarHeight
                            headerBackground?.layoutParams?.height = delta
                            headerContainer?.layoutParams?.height = delta
                            rootView?.layoutParams?.height = delta
                            rootView?.requestLayout()

                            adapter?.setData(resultData.second)
                            toggleFooter()

                            // Posted so that the scroll check runs only after the list has laid
                            // out the new items.
                            recyclerView?.post(BrandReferralLayoutRunnable(fragment, 0))
                        }
                    }
                }
            }
            1 -> {
                with(fragment) {
                    val resultData = data as Boolean?
                    if(resultData ?: false) {
                        // A true flag gives the larger size_20 radius; false or null uses the
                        // small femto spacing.
                        AtomicViewUtils.applyCornerRadius(ResourceUtils.getDimension(R.dimen.size_20), 0, startSpace)
                    }
                    else {
                        AtomicViewUtils.applyCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_femto), 0, startSpace)
                    }
                }
            }
            else -> {
                with(fragment) {
                    val resultData: BrandReferralResponse? = data as BrandReferralResponse?
                    val intent = BrandReferralActivity.createIntent(context, BrandReferralInitModel("collect"), resultData!!)
                    startActivity(intent)
                    activity?.let { ListUtils.finishActivity(it) }
                }
            }
        }
    }
}
