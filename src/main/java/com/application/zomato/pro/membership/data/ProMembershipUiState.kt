package com.application.zomato.pro.membership.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One state of the membership page: what to redraw ([updateOverlay], [updateItems],
 * [updatePayloads]) and with what: the overlay, the rows, and row updates (position, payload).
 */
data class ProMembershipUiState(
    val updateOverlay: Boolean = false,
    val overlayData: NitroOverlayData? = null,
    val updateItems: Boolean = false,
    val items: List<UniversalRvData> = emptyList(),
    val updatePayloads: Boolean = false,
    val itemUpdates: List<Pair<Int, Any?>> = emptyList(),
)
