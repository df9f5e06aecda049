package com.zomato.crystal.view

import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.zdatakit.utils.Utils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.crystal.viewmodel.CrystalTopViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking page: the order's state and restaurant, refreshed as the status is polled. */
open class CrystalFragmentV2 : BaseFragment() {

    companion object {
        fun newInstance(tabId: String): CrystalFragmentV2 = CrystalFragmentV2().apply {
            arguments = Bundle().apply { putString("tabId", tabId) }
        }
    }

    /** Handles the page's named actions; the host sets it. */
    fun interface ActionHandler {
        fun handleAction(action: String)
    }

    var viewModel: CrystalFragmentV2VMImpl? = null
    var actionHandler: ActionHandler? = null

    /** Carries out the click actions of the page's buttons through the app's action handler. */
    open val interactionProvider: ActionItemInteraction? = object : ActionItemInteraction {
        override fun handleClickAction(data: ActionItemData?) {
            Utils.handleAction(context, data, arguments)
        }
    }
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
    var tertiaryTextView: TextView? = null
    var headerImageView: ImageView? = null
    var switchOrderContainer: View? = null
    var timelineAdapter: RecyclerView.Adapter<*>? = null
    /** The page's layout, the header over it and the overlay that dims it. */
    var rootContainer: ViewGroup? = null
    var headerView: View? = null
    var overlayView: View? = null
    /** Where the header's tooltip is drawn (the page's layout), once the header is there. */
    var rootLayout: ViewGroup? = null
    var headerContainer: View? = null
    /** The status-bar inset above the header, once the window reports it. */
    var topInset: Int? = null

    /** Header text sizes, in dip. */
    val titleTextSize = 13f
    val subtitleTextSize = 20f
    val tertiaryTextSize = 12f
    val expandAnimDuration = 300L
    val collapseAnimDuration = 200L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
        rootContainer = view as? ViewGroup
        headerView = titleTextView
        rootLayout = rootContainer
        headerContainer = headerView
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            insets
        }
        val tabId = arguments?.getString("tabId").orEmpty()
        // The map header goes on top of the page.
        rootContainer?.addView(FrameLayout(view.context).apply { id = R.id.crystal_top_container }, 0)
        ViewModelProvider(this)[CrystalTopViewModel::class.java].tabId = tabId
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.crystal_top_container, createMapHeader()).commit()
        }
        val vm = ViewModelProvider(this, CrystalFragmentV2VMImpl.Factory(tabId, context?.cacheDir))[CrystalFragmentV2VMImpl::class.java]
        viewModel = vm
        vm.subtitleLiveData.observe(viewLifecycleOwner, CrystalFragmentObserver(this, 1))
        if (savedInstanceState == null) vm.loadOrderDetails()
    }

    /** The map header this version of the page shows. */
    open fun createMapHeader(): Fragment = CrystalTopFragmentV2()

    /** Shows the header's title and subtitle. */
    fun setHeaderData(headerData: HeaderData) {
        viewModel?.subtitleLiveData?.value = Pair(headerData.title, headerData.subtitle)
    }

    /** A tapped action goes to the host's handler under its type. */
    fun handleActionItemData(action: ActionItemData?) {
        action?.actionType?.let { actionHandler?.handleAction(it) }
    }

    fun refreshLayout() {
        view?.requestLayout()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.setPollingEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel?.setPollingEnabled(false)
    }

    /** Shows [headerData] in the page's header. */
    open fun bindHeader(headerData: HeaderData) {
        titleTextView?.text = headerData.title?.text
    }
}
