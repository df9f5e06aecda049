/*
 * Runs one of two actions picked by type. Type 0 passes the id on to the target. Any other type
 * treats the target as a Dining360Activity: it finds the hotspot by id, reports it to analytics,
 * and maps the hotspot's relation id to a carousel item. It then moves the selection to that item
 * and pans the view to the hotspot's pitch and yaw.
 */
package com.google.android.exoplayer2.audio

import com.zomato.dining.dining360.view.Dining360Activity
import io.perfmark.AppHolder

class HotspotSelectRunnable(val target: Any, val id: Long, val type: Int) : Runnable{
    override fun run() {
        when(type) {
            0-> (target as h_2.a_2).b.Q(id)
            else -> {
                // The map is keyed by the id's decimal string, so id 42 is looked up as "42".
                val hotspotData = (target as Dining360Activity).hotspotMap[id.toString()]
                AppHolder.atomicProvider?.analyticsProvider()?.atomicLibAnalyticsDonation(hotspotData)
                val data  = target.resultMap[hotspotData?.relation?.id]

                // If there is no hotspot or no matching item, only the analytics call has run.
                if(data != null) {
                    target.carouselAdapter?.apply {
                        // The old item is cleared and redrawn before the new one is marked, so
                        // only one item shows as selected.
                        items[selectedIndex].isSelected = false
                        notifyItemAt(selectedIndex)
                        data.isSelected = true
                        val clickedPos = items.indexOf(data)
                        selectedIndex = clickedPos
                        notifyItemAt(selectedIndex)
                        listener.scrollTo(selectedIndex)
                    }

                    target.updateViewState(true)
                    target.moveToHotspot(data, hotspotData?.relation?.pitch, hotspotData?.relation?.yaw)
                }
            }
        }
    }
}
