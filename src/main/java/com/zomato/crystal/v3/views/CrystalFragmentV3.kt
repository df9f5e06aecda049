package com.zomato.crystal.v3.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction

/**
 * The v3 tracking page: the v2 page whose header can be rebound and tapped, with the views its
 * tooltips, overlay and transitions work on.
 */
class CrystalFragmentV3 : CrystalFragmentV2() {

    companion object {
        fun newInstance(tabId: String): CrystalFragmentV3 = CrystalFragmentV3().apply {
            arguments = Bundle().apply { putString("tabId", tabId) }
        }
    }

    /** Carries out the click actions of the page's buttons through the host's handler. */
    override val interactionProvider: ActionItemInteraction? = object : ActionItemInteraction {
        override fun handleClickAction(data: ActionItemData?) {
            handleActionItemData(data)
        }
    }

    /** The view a tooltip points at, and the container it is drawn in. */
    var tooltipAnchor: View? = null
    var tooltipContainer: ViewGroup? = null
    /** The layout whose changes a transition animates. */
    var transitionRoot: ViewGroup? = null
    var bottomLayout: View? = null
    /** The page's sheet under the header, its scrolling content, the mast head over it and the handler of its deferred work. */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var scrollView: View? = null
    var mastHeadView: View? = null
    val animationHandler = Handler(Looper.getMainLooper())
    /** The header's offset when the mast head carousel was first set up; null before. */
    var initialHeaderOffset: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transitionRoot = view as? ViewGroup
        tooltipContainer = view as? ViewGroup
        tooltipAnchor = titleTextView
    }

    override fun createMapHeader(): Fragment = CrystalTopFragmentV3()

    /** The header's height on screen: its title and subtitle lines. */
    fun getHeaderHeight(): Int = (titleTextView?.height ?: 0) + (subtitleTextView?.height ?: 0)

    /** Shows the header's title and subtitle. */
    override fun bindHeader(headerData: HeaderData) {
        viewModel?.subtitleLiveData?.value = Pair(headerData.title, headerData.subtitle)
    }

    /**
     * A tap on the header opens the switch-order strip when the user has orders in progress, and
     * closes it when it is open.
     */
    fun handleHeaderClick(headerData: HeaderData?) {
        val container = switchOrderContainer ?: return
        if (container.visibility == View.VISIBLE) {
            AnimatorUtil.collapse(container, collapseAnimDuration, true).start()
        } else if (!headerData?.activeOrders.isNullOrEmpty()) {
            AnimatorUtil.expand(container, expandAnimDuration).start()
        }
    }

    fun onHeaderClicked(headerData: HeaderData) = handleHeaderClick(headerData)

    fun onHeaderDataClicked(headerData: HeaderData) = handleHeaderClick(headerData)
}
