/*
 * A fragment for confirming a map pin. It reads its InitModel from the arguments, builds its view
 * model from a repo made with that model, and puts a LocationMapFragment child in place, starting
 * on the model's location. The child reports moves and pin places through the SearchListener
 * methods here. Each place found is stored in pinLocation and passed to viewModel.setLocation, and
 * a tap on confirm calls viewModel.onPinDropped. Any onViewCreated step that touches the view
 * model must come after the viewModel assignment, because the field is lateinit.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.ref.WeakReference
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.tracking.LocationTrackerImpl
import java.io.Serializable

/**
 * The confirm-a-pin screen; it reads its [InitModel] from the "init_model" argument. The map
 * panel ([LocationMapFragment]) opens on the location to confirm; the confirm button has the
 * [ConfirmLocationViewModel] fetch the details of the place under the pin, and the place found is
 * what goes to the hosting search screen ([viewRef]).
 */
class ConfirmLocationFragment : Fragment(), LocationMapFragment.UiInterface, LocationMapFragment.SearchListener {

    companion object {
        const val TAG = "ConfirmLocationFragment"
        const val INIT_MODEL = "init_model"

        /**
         * The model goes in as a Serializable under INIT_MODEL. onViewCreated reads it back and
         * falls back to a default InitModel when the argument is missing or is not an InitModel.
         */
        @JvmStatic
        fun newInstance(initModel: InitModel): ConfirmLocationFragment =
            ConfirmLocationFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }

    /** The screen that hosts the page: its search, its title and the prompts it shows. */
    interface ViewInterface {
        fun locationSearchUi(): LocationSearchUi
        fun startLocationSearch(config: LocationSearchActivityStarterConfig)
        fun showText(text: TextData)
        fun setFooter(footer: LocationMapFooter?)
        fun showUpdatePrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel)
    }

    /** The host's location search, told what the page found, and the page's map it moves. */
    interface LocationSearchUi {
        fun showMessageData(data: MessageData?)
        fun onZomatoLocationFound(location: ZomatoLocation?)
        fun onSuggestionSelected(event: AddressModel.LocationSuggestionSelected)
        fun onSearchDismissed()
        fun setHeader(headerInfo: HeaderInfo?)
        fun showAddressResult(result: AddressResultModel)
        fun panMapTo(latLng: ZLatLng?)
        fun zoomToBounds(bounds: LatLngBounds?)
        fun centerMapOn(latLng: ZLatLng)
    }

    /** What the screen opens with: the search config it came from and whether the user already confirmed the pin. */
    class InitModel(
        @get:JvmName("starterConfigValue") val starterConfig: LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(),
        val isInitialLaunch: Boolean = true,
        private val confirmedByUser: Boolean = false
    ) : Serializable {
        /**
         * The property getter is renamed to starterConfigValue through JvmName, so this function
         * can own the getStarterConfig JVM name without a signature clash.
         */
        fun getStarterConfig(): LocationSearchActivityStarterConfig = starterConfig

        fun isConfirmedByUser(): Boolean = confirmedByUser
    }

    /**
     * This is assigned only in onViewCreated. setConfirmEnabled reads it, so any call that reaches
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ConfirmLocationViewModel

    /** The view model under the name the page's click and observer handlers use. */
    val viewmodel: ConfirmLocationViewModel
        get() = viewModel
    var pinStatusView: TextView? = null
    var confirmButton: ZButtonWithLoader? = null
    var loadingView: View? = null
    var noContentView: NoContentView? = null
    var bottomBar: View? = null
    var contentView: View? = null
    var mapOverlay: View? = null
    /**
     * This is held weakly so the page does not keep its activity alive. It stays null when the
     * attaching context does not implement ViewInterface.
     */
    var viewRef: WeakReference<ViewInterface>? = null
    /**
     * This is the last place the map reported under the pin. While it is null, the confirm button
     * cannot be enabled.
     */
    private var pinLocation: ZomatoLocation? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ViewInterface)?.let { viewRef = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinStatusView = view.findViewById(R.id.pin_status)
        confirmButton = view.findViewById(R.id.confirm_button)
        loadingView = view.findViewById(R.id.loading_view)
        noContentView = view.findViewById(R.id.no_content_view)
        bottomBar = view.findViewById(R.id.bottom_bar)
        contentView = view.findViewById(R.id.content_view)
        mapOverlay = view.findViewById(R.id.map_overlay)
        confirmButton?.button?.text = getString(R.string.confirm_location)
        val initModel = arguments?.getSerializable(INIT_MODEL) as? InitModel ?: InitModel()
        // The provider is scoped to this fragment, so an existing view model is returned when the
        // page is recreated. The factory and its repo are only used the first time.
        viewModel = ViewModelProvider(this, ConfirmLocationViewModel.Factory(ConfirmLocationRepo(initModel)))[ConfirmLocationViewModel::class.java]
        viewModel.getSearchResultEvent().observe(viewLifecycleOwner, ConfirmLocationDataObserver(this, 12))
        viewModel.getMergedState().observe(viewLifecycleOwner, ConfirmLocationDataObserver(this, 10))
        viewModel.getSearchActivityEvent().observe(viewLifecycleOwner, ConfirmLocationDataObserver(this, 1))
        viewModel.getPairEvent().observe(viewLifecycleOwner, ConfirmLocationViewObserver(this, 1))
        viewModel.getConfirmButton().observe(viewLifecycleOwner, ConfirmLocationViewObserver(this, 2))
        viewModel.getResultEvent().observe(viewLifecycleOwner, ConfirmLocationViewObserver(this, 4))
        viewModel.getPromptInitModel().observe(viewLifecycleOwner, ConfirmLocationViewObserver(this, 6))
        // This is a second observer of the merged state. On every change it re-checks the button,
        // and setConfirmEnabled keeps the button disabled while the state is true.
        viewModel.getMergedState().observe(viewLifecycleOwner) { setConfirmEnabled(true) }
        viewModel.getErrorText().observe(viewLifecycleOwner) { setPinStatusText(it) }
        confirmButton?.setOnClickListener { viewModel.onPinDropped() }
        // The button starts disabled until the map reports a pin place.
        setConfirmEnabled(false)
        // On recreation the child fragment manager restores the map itself, so adding it again
        // would stack a second map. commitNow attaches the child before this method returns.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.map_fragment_container, LocationMapFragment.newInstance(initModel.getStarterConfig().zomatoLocation), LocationMapFragment.TAG)
                .commitNow()
        }
    }

    /** The pin's place is asked of the server again. */
    fun refreshLocation() {
        // This quietly does nothing if the map child is absent or its map has not loaded yet. The
        // camera target is the map centre, where the pin sits.
        val map = childFragmentManager.findFragmentByTag(LocationMapFragment.TAG) as? LocationMapFragment ?: return
        val target = map.googleMap?.cameraPosition?.target ?: return
        map.fetchPinLocation(ZLatLng(target.latitude, target.longitude))
    }

    override fun getSearchListener(): LocationMapFragment.SearchListener = this

    override fun trackEvent(eventName: String) = LocationTrackerImpl.trackEvent(eventName)

    /**
     * A move only disables the button. Re-enabling is left to the next pin place or loading
     * update.
     */
    override fun setMapMoving(isMoving: Boolean) {
        if (isMoving) setConfirmEnabled(false)
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        // All three conditions must hold. For example, an enable request with a pin place and a
        // merged state of null or false enables the button, while a merged state of true keeps it
        // disabled whatever was asked.
        confirmButton?.setButtonEnabled(isEnabled && pinLocation != null && viewModel.getMergedState().value != true)
        // The alpha follows the state the button actually ended up in, not the requested flag,
        // giving 1 when enabled and 0.4 otherwise.
        confirmButton?.alpha = if (confirmButton?.button?.isEnabled == true) 1f else 0.4f
    }

    override fun setPinStatusText(text: String?) {
        pinStatusView?.text = text
    }

    /**
     * A null place clears the stored pin and disables the button. A non-null place reaches the
     * view model before the button is re-checked.
     */
    override fun onPinLocationChanged(location: ZomatoLocation?) {
        pinLocation = location
        location?.let { viewModel.setLocation(it) }
        setConfirmEnabled(location != null)
    }
}
