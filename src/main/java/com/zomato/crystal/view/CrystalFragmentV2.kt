package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl

/** The order-tracking page: the order's state and restaurant, refreshed as the status is polled. */
class CrystalFragmentV2 : Fragment() {

    companion object {
        fun newInstance(tabId: String): CrystalFragmentV2 = CrystalFragmentV2().apply {
            arguments = Bundle().apply { putString("tabId", tabId) }
        }
    }

    var viewModel: CrystalFragmentV2VMImpl? = null
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
        val tabId = arguments?.getString("tabId").orEmpty()
        val vm = ViewModelProvider(this, CrystalFragmentV2VMImpl.Factory(tabId, context?.cacheDir))[CrystalFragmentV2VMImpl::class.java]
        viewModel = vm
        vm.crystalResponseLiveData.observe(viewLifecycleOwner) { response ->
            val header = response?.headerData ?: return@observe
            titleTextView?.text = header.title?.text
            subtitleTextView?.text = header.subtitle?.text ?: response.orderDetails.resName
        }
        if (savedInstanceState == null) vm.loadOrderDetails()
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
