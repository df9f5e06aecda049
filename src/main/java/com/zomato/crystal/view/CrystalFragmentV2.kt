package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking page: the order's state and restaurant, refreshed as the status is polled. */
class CrystalFragmentV2 : Fragment() {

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
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
    var tertiaryTextView: TextView? = null
    var headerImageView: ImageView? = null
    var switchOrderContainer: View? = null
    var timelineAdapter: RecyclerView.Adapter<*>? = null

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
        val tabId = arguments?.getString("tabId").orEmpty()
        val vm = ViewModelProvider(this, CrystalFragmentV2VMImpl.Factory(tabId, context?.cacheDir))[CrystalFragmentV2VMImpl::class.java]
        viewModel = vm
        vm.subtitleLiveData.observe(viewLifecycleOwner, CrystalFragmentObserver(this, 1))
        if (savedInstanceState == null) vm.loadOrderDetails()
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
}
