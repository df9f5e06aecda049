/*
 * Handles the fragment's observed events by mode. Modes 0 and 2 pass a Triple to
 * handleTripleUpdate, and mode 3 passes a Pair to handlePairUpdate. Mode 1 handles bus events that
 * mark an offer claimed, update timeline states or open an unclaimed offer. Any other mode drives
 * the offers animation on the map. Each cast fails with ClassCastException if the data has another
 * type.
 */
package com.zomato.crystal.v3.views

import android.view.View
import com.google.firebase.components.DispatchRunnable
import com.zomato.android.zcommons.v2_filters.bottomsheet.BottomSheetRunnableTask
import com.zomato.commons.events.BusEvent
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.RefreshCrystalExplorerData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetHelper

class CrystalTopObserver(fragment: CrystalTopFragmentV3, val mode: Int) : LifecycleObserver {
    val fragment: CrystalTopFragmentV3 = fragment

    override fun onEvent(data: Any?) {
        when(mode){
            0-> {
                fragment.handleTripleUpdate(data as Triple<*, *, *>)
            }
            1-> {
                val busEvent = data as BusEvent
                val eventData = busEvent.data
                if (eventData is RefreshCrystalExplorerData) {
                    // A null snippet list ends the whole handler through the return.
                    for (offerData in fragment.offerSnippets?:return) {
                        val snippetId = offerData.snippetId
                        // Only the first snippet whose id matches is marked claimed; the loop
                        // breaks right after.
                        if (snippetId != null && snippetId == eventData.id) {
                            val snippetHelper = offerData as OfferSnippetHelper?
                            if (snippetHelper != null) {
                                snippetHelper.data?.isClaimed = true
                                // The same data object is set again after it changes, so the
                                // snippet redraws in its claimed state.
                                snippetHelper.setData(snippetHelper.data)
                            }
                            break
                        }
                    }
                } else if (eventData is UpdateExplorerTimelineStatesActionData) {
                    fragment.viewModel?.updateExplorerTimelineStates(eventData)
                } else if (eventData is CrystalOfferSnippetData) {
                    // Opens the first offer that is explicitly not claimed yet
                    for (offerData in fragment.offerSnippets?:return) {
                        // The check is against false, so snippets with null data or a null
                        // isClaimed flag are skipped. Only an explicit false counts as unclaimed.
                        if (offerData.data?.isClaimed == false) {
                            val viewholder = offerData as View?
                            viewholder?.callOnClick()
                            break
                        }
                    }
                }
            }
            2->{
                fragment.handleTripleUpdate(data as Triple<*, *, *>)
            }
            3-> {
                fragment.handlePairUpdate(data as Pair<*, *>?)
            }
            else-> {
                val offersData = data as CrystalOffersData?
                if (fragment.mapView != null && (fragment.mapView?.mapFragment == null || fragment.mapView?.mapFragment?.isMapReady() != true)) {
                    return
                }
                // Non-null offers data starts the map's offer animation with two runnables, one of
                // them CrystalTopActionRunnable in mode 0.
                if (offersData != null) {
                    fragment.prepareOffersLayout()
                    fragment.mapView?.setDirectionButtonVisibility(false)
                    fragment.mapView?.prepareOfferAnimation()
                    fragment.mapView?.startOfferAnimation(
                        DispatchRunnable(22, fragment, offersData),
                        CrystalTopActionRunnable(fragment, 0)
                    )
                } else {
                    val temp = fragment.offerSnippets
                    if (temp != null && !temp.isEmpty()) {
                        // Map interaction is turned off before the staggered offer tasks are
                        // queued.
                        fragment.mapView?.interactionEnabled = false
                        for ((index, `object`) in temp.withIndex()) {
                            // Each snippet gets a later start. For example, with
                            // offerAnimationDelay 100 and offerAnimationStagger 50, three snippets
                            // get 100, 150 and 200 ms. Only the last one also gets
                            // CrystalTopMapRunnable mode 1, which starts the button and container
                            // animation.
                            val delay = (fragment.offerAnimationDelay + index * fragment.offerAnimationStagger).toLong()
                            if (index == temp.size - 1) {
                                fragment.handler.postDelayed(
                                    BottomSheetRunnableTask(
                                        7, `object`, CrystalTopMapRunnable(fragment, 1)
                                    ), delay
                                )
                            } else {
                                fragment.handler.postDelayed(
                                    BottomSheetRunnableTask(7, `object`, null), delay
                                )
                            }
                        }
                    }
                    // The touch listener is attached in this branch even when there are no
                    // snippets to animate.
                    fragment.mapView?.setTouchEventListener(CrystalTopTouchListener(fragment, 1))
                }
            }
        }
    }
}
