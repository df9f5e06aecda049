/*
 * Shows the address form for one location passed in the fragment arguments. onViewCreated builds a
 * repository and a view model through its factory, fills the list with field rows rendered by
 * AddressFieldVR, wires the save button to the view model, and subscribes each of the view model's
 * LiveData streams. communicator comes from the hosting context in onAttach. binding and viewmodel
 * are lateinit: they are set in onCreateView and onViewCreated, so setProgress and handleAction
 * must not run before the view exists. isViewModelReady lets callers check this first.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.di.AddressFormModule
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl
import com.zomato.library.locations.address.repo.AddressFormRepo
import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModel2Impl
import com.zomato.library.locations.databinding.FragmentSaveAddressBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The save-address sheet for a place picked on the location search screen: the address form's
 * fields for that place, and a save button that is coloured while every required field is filled.
 * The hosting screen ([communicator]) takes the saved address and opens the search again to
 * change the place.
 */
class SaveAddressFragment : BaseLocationFragment() {

    /** What the sheet asks of the screen that hosts it. */
    interface Communicator {
        fun showLocationSearch(config: LocationSearchActivityStarterConfig)
        fun openSearch(config: LocationSearchActivityStarterConfig)
        fun finishScreen()
    }

    companion object SaveAddressCompanion {
        const val TAG = "SaveAddressFragment"
        /**
         * These argument keys are written by newInstance and read back in onViewCreated.
         */
        private const val ARG_LOCATION = "save_address_location"
        private const val ARG_SOURCE = "save_address_source"

        /**
         * The location is put into the arguments bundle, so it survives the fragment being
         * recreated; source may be null.
         */
        @JvmStatic
        fun newInstance(location: ZomatoLocation, source: String?): SaveAddressFragment =
            SaveAddressFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LOCATION, location)
                    putString(ARG_SOURCE, source)
                }
            }
    }

    /**
     * Taken from the hosting context in onAttach.
     */
    lateinit var communicator: Communicator
    lateinit var viewmodel: SaveAddressViewModel2Impl
    lateinit var binding: FragmentSaveAddressBinding
    /**
     * Stays null until onViewCreated builds the adapter.
     */
    var adapter: UniversalAdapter? = null

    val saveAddressButton: ZButton
        get() = binding.saveButton

    /**
     * True only once onViewCreated has assigned the view model.
     */
    fun isViewModelReady(): Boolean = ::viewmodel.isInitialized

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Communicator; if it does not, this cast throws
        // ClassCastException on attach.
        communicator = context as Communicator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here, because the fragment manager adds it to the container.
        binding = FragmentSaveAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was not built with arguments. The cast relies on
        // newInstance having stored a ZomatoLocation.
        val location = requireArguments().getSerializable(ARG_LOCATION) as ZomatoLocation
        val repo = AddressFormRepo(AddressFormDataFetcherImpl(AddressFormModule().provideAddressFormService(), LocationKitUtils.getInstance()))
        // ViewModelProvider hands back the existing instance for this fragment when there is one.
        // The factory, with the repo and location, is used only the first time.
        viewmodel = ViewModelProvider(this, SaveAddressViewModel2Impl.Factory(repo, location, arguments?.getString(ARG_SOURCE)))[SaveAddressViewModel2Impl::class.java]

        // The list has a single renderer type, and it is given the view model.
        adapter = UniversalAdapter(listOf(AddressFieldVR(viewmodel, requireContext())))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        saveAddressButton.setOnClickListener { viewmodel.onSaveAddressClicked() }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed. A
        // fragment whose view is recreated therefore does not collect duplicate observers.
        viewmodel.getTitleText().observe(viewLifecycleOwner) { binding.title.text = it }
        viewmodel.primaryButton.observe(viewLifecycleOwner) { ZButton.setButtonData(saveAddressButton, it) }
        // Each stream gets its own observer instance, built with this fragment and a distinct
        // index.
        viewmodel.isSaveEnabled.observe(viewLifecycleOwner, SaveAddressStateObserver(this, 0))
        viewmodel.errorText.observe(viewLifecycleOwner, SaveAddressStateObserver(this, 1))
        viewmodel.searchTextInput.observe(viewLifecycleOwner, SaveAddressStateObserver(this, 2))
        viewmodel.searchActivityEvent.observe(viewLifecycleOwner, SaveAddressStateObserver(this, 3))
        viewmodel.getSecondaryButton().observe(viewLifecycleOwner, SaveAddressStateObserver(this, 4))
        // The result observers use the indices 0, 1, 3 and 4.
        viewmodel.resultEvent.observe(viewLifecycleOwner, SaveAddressResultObserver(this, 0))
        viewmodel.getItemsLiveData().observe(viewLifecycleOwner, SaveAddressResultObserver(this, 1))
        viewmodel.getSearchProgress().observe(viewLifecycleOwner, SaveAddressResultObserver(this, 3))
        viewmodel.resolveClickAction.observe(viewLifecycleOwner, SaveAddressResultObserver(this, 4))
        viewmodel.searchConfig.observe(viewLifecycleOwner, SaveAddressEventObserver(this, 0))
        viewmodel.getSheetHeight().observe(viewLifecycleOwner, SaveAddressEventObserver(this, 1))
    }

    /** How far (percent) the sheet is drawn up: the form shows in step with it. */
    fun setProgress(progress: Int) {
        // Out-of-range values are clamped: 150 gives alpha 1.0, −5 gives 0.0 and 40 gives 0.4.
        binding.contentLayout.alpha = progress.coerceIn(0, 100) / 100f
    }

    /** An action of the form: "edit_address" opens the search to pick another place. */
    fun handleAction(action: ActionItemData) {
        // Any other action type is ignored.
        if (action.actionType == "edit_address") communicator.openSearch(viewmodel.createSearchConfig())
    }
}
