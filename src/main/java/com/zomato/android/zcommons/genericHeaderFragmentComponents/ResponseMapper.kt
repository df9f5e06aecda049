package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipManager

/**
 * Runs when a tooltip closes; [kind] picks what follows. Kind 1 (NitroTooltipManager's tooltip): its pending
 * auto-dismiss is dropped, so it cannot close a tooltip shown later.
 */
class ResponseMapper(private val kind: Int) : NitroTooltip.OnDismissListener {
    override fun onDismiss() = when (kind) {
        1 -> NitroTooltipManager.mainHandler.removeCallbacksAndMessages(null)
        else -> throw IllegalArgumentException("ResponseMapper: no action for kind $kind")
    }
}
