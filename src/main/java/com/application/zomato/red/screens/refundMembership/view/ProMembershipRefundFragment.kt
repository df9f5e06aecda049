package com.application.zomato.red.screens.refundMembership.view

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The membership refund page: its refund button is reported to the [presenter] and its click
 * action run; [overlayShimmerView] covers the page while it loads.
 */
class ProMembershipRefundFragment : Fragment() {

    /** Hears the page's refund button. */
    fun interface Presenter {
        fun onRefundClicked(buttonData: ButtonData)
    }

    var presenter: Presenter? = null

    var overlayShimmerView: NitroOverlay<NitroOverlayData>? = null

    fun handleClickAction(clickAction: ActionItemData) {
        CrystalActionHandler.performAction(clickAction, activity, context = context)
    }
}
