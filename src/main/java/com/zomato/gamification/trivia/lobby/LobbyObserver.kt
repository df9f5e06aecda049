/*
 * Routes a lifecycle change either to a stored callback or to a fragment's overlay, depending on
 * the switch id fixed at construction. Ids 0 to 3 treat the target as a one-argument function and
 * pass the changed value straight through. Any other id treats the target as a lobby fragment and,
 * when a non-null bus event arrives, pushes overlay data from GamificationUtils into its nitro
 * overlay.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.BusEvent
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.generic.TriviaGenericFragment
import com.zomato.lifecycle.LifecycleObserver

class LobbyObserver(val targetInstance: Any?, val switchId: Int) : LifecycleObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (switchId) {
            0 -> {
                (targetInstance as (Any?) -> Unit).invoke(t)
            }
            1 -> {
                (targetInstance as (Any?) -> Unit).invoke(t)
            }
            2 -> {
                (targetInstance as (Any?) -> Unit).invoke(t)
            }
            3 -> {
                (targetInstance as (Any?) -> Unit).invoke(t)
            }
            else -> {
                val it = t as BusEvent?
                val instance: TriviaGenericFragment = targetInstance as TriviaLobbyFragment
                if (it != null) {
                    // Only the event's presence matters here; its contents are not read.
                    val data: NitroOverlayData = GamificationUtils.getOverlayData()
                    val overlay: BaseNitroOverlay? = instance.nitroOverlay
                    overlay?.setItem(data)
                }
            }
        }
    }
}
