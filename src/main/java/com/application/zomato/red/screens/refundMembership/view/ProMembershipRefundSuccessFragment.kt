package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The page shown after a membership refund: the refund's text rows in [adapter], with a
 * [progressBar] and an [overlay] for loading and errors.
 */
class ProMembershipRefundSuccessFragment : Fragment() {
    var progressBar: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var adapter: UniversalAdapter? = null
}
