/*
 * Reads its starter config from the arguments, builds a LocationSearchViewModel over the location
 * DAO, and feeds the search bar's text and the add-address button into it. The view model's
 * curated list is drawn by a private adapter, and its events go to observer objects built with
 * this fragment. The host is reached through weak references taken in onAttach. Both the "use
 * current location" row and the host's current-location event pass the device's last known fix to
 * the view model. viewModel and binding exist only from onViewCreated on, so refreshAddresses and
 * showLocation must not be called before it.
 */
package com.zomato.library.locations.search.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.databinding.FragmentLocationSearchBinding
import com.zomato.library.locations.db.LocationDatabase
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.views.CurrentLocationItemView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import java.lang.ref.WeakReference

/**
 * The search part of the location search screen: a search bar over the list of the "use current
 * location" row, saved addresses and search hits. Picks go through [LocationSearchViewModel]'s
 * events to the host ([Listener], [Interaction]).
 */
class LocationSearchFragment : Fragment() {

    /** The screen hosting the search: where picked locations go. */
    interface Listener {
        fun getLocationViewModel(): LocationSearchActivityViewModel
        fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel)
        /** The saved addresses changed: the search lists them again. */
        fun refreshLocation()
        fun onMapFooterChanged(footer: LocationMapFooter?)
        /** Where the device's fix goes once the search has used it. */
        fun getLocationHandler(): LocationSearchViewModel
    }

    /** The host's loader and address handling. */
    interface Interaction {
        fun setLoadState(loadState: LoadState, tag: Int)
        fun onAddressSelected(addressResult: AddressResultModel)
        fun onAddressUpdated(response: AddressNetworkResponse?)
        /** Handles the search's back button. */
        fun searchHandler(): LocationSearchActivityViewModel
    }

    companion object {
        const val TAG = "LocationSearchFragment"
        /**
         * onViewCreated reads the config back under this key; a missing or mistyped value falls
         * back to a default config.
         */
        private const val ARG_CONFIG = StarterConfigUtils.KEY_STARTER_CONFIG

        @JvmStatic
        fun newInstance(config: LocationSearchActivityStarterConfig): LocationSearchFragment =
            LocationSearchFragment().apply { arguments = StarterConfigUtils.toBundle(config) }
    }

    lateinit var binding: FragmentLocationSearchBinding
    lateinit var viewModel: LocationSearchViewModel
    /**
     * Each reference stays null when the attached context does not implement that interface, and
     * calls made through it are then skipped.
     */
    var listenerRef: WeakReference<Listener>? = null
    var interactionRef: WeakReference<Interaction>? = null
    val interactionReference: WeakReference<Interaction>?
        get() = interactionRef
    var activityRef: WeakReference<LocationSearchActivity>? = null
    var starterConfig: LocationSearchActivityStarterConfig? = null
    /**
     * The adapter is created once per fragment instance and keeps its items across view
     * recreation; it reads viewModel only when a row is created or tapped.
     */
    private val adapter = ListAdapter()

    override fun onAttach(context: Context) {
        // Each of the three casts is independent, so a host that implements only some of the
        // interfaces fills only the matching references.
        super.onAttach(context)
        (context as? Listener)?.let { listenerRef = WeakReference(it) }
        (context as? Interaction)?.let { interactionRef = WeakReference(it) }
        (context as? LocationSearchActivity)?.let { activityRef = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The config is kept in starterConfig as well, for code that needs it outside the view
        // model.
        val config = arguments?.getSerializable(ARG_CONFIG) as? LocationSearchActivityStarterConfig ?: LocationSearchActivityStarterConfig()
        starterConfig = config
        // The provider is scoped to this fragment, so the factory runs only on first creation;
        // after view recreation the same view model comes back and keeps the config it was first
        // built with.
        viewModel = ViewModelProvider(this, LocationSearchViewModel.Factory(config, LocationDatabase.getInstance(requireContext()).locationDao()))[LocationSearchViewModel::class.java]

        binding.searchView.editText.hint = config.searchHint ?: getString(R.string.location_search_hint)
        binding.searchView.textChangeListener = object : VSearchBar.TextChangeListener {
            override fun onTextChanged(text: String) = viewModel.onQueryChanged(text)
        }
        binding.addAddress.setOnClickListener { viewModel.onAddAddressClicked() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The list is replaced wholesale; scrolling to position 0 happens only when the view model
        // asks for it, so results that merely refresh keep the user's scroll position.
        viewModel.curatedItems.observe(viewLifecycleOwner) { curated ->
            adapter.setItems(curated.list)
            if (curated.scrollToTop) binding.recyclerView.scrollToPosition(0)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner, LocationSearchEventObserver(this, 1))
        viewModel.loadStateLiveData.observe(viewLifecycleOwner, LocationSearchEventObserver(this, 2))
        viewModel.showLoaderEvent.observe(viewLifecycleOwner, LocationSearchEventObserver(this, 3))
        viewModel.navigationEvent.observe(viewLifecycleOwner, LocationSearchEventObserver(this, 5))
        viewModel.addressResultEvent.observe(viewLifecycleOwner, LocationSearchResultObserver(this, 0))
        viewModel.locationResultEvent.observe(viewLifecycleOwner, LocationSearchResultObserver(this, 4))
        viewModel.currentLocationEvent.observe(viewLifecycleOwner, LocationSearchObserver(this, 2))
        // Without a Listener host nothing is observed here, and "use my location" from the map
        // never reaches this search.
        listenerRef?.get()?.getLocationViewModel()?.currentLocationEvent?.observe(viewLifecycleOwner) {
            viewModel.onCurrentLocationClicked(lastDeviceLocation())
        }
        // Runs on every view creation, so returning to this fragment reloads its data.
        viewModel.fetchData()
    }

    /** The list came to rest: the keyboard goes down so that the rows it covered show. */
    fun onScrollIdle() {
        KeyboardHelper.hideKeyboard(activity)
    }

    /** Searches for the location's name, so it shows among the hits. */
    fun showLocation(location: ZomatoLocation) {
        // displayTitle is preferred and entityName is the fallback; when both are null the field
        // is cleared.
        binding.searchView.editText.setText(location.displayTitle ?: location.entityName)
    }

    /** Reloads the address book, e.g. after an address was saved. */
    fun refreshAddresses() {
        // Asks the view model for the same load that onViewCreated starts.
        viewModel.fetchData()
    }

    /** The device's last fix from GPS or network, when location is permitted (the device is the source). */
    private fun lastDeviceLocation(): Location? {
        val context = context ?: return null
        // Either permission is enough; with only the coarse one granted the network provider may
        // still return a fix.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!permitted) return null
        // A missing location service gives null, the same as no permission.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            // Providers with no fix are dropped, and the newest fix wins: a GPS fix with time 1000
            // loses to a network fix with time 5000. With no fix at all the result is null.
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** The "use current location" row, then one two-line row per address or hit. */
    private inner class ListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<RvItemData> = emptyList()

        fun setItems(list: List<RvItemData>) {
            items = list
            // Every row is rebound, since old and new lists are not compared.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Type 0 is the current-location row and type 1 is every other item; onCreateViewHolder
         * and onBindViewHolder depend on this split.
         */
        override fun getItemViewType(position: Int): Int = if (items[position] is CurrentLocationItemDataV2) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == 0) {
                // The fix is read at tap time, not at bind time, so a tap always sends the latest
                // known location (or null).
                CurrentLocationItemView(parent.context, clickListener = { viewModel.onCurrentLocationClicked(lastDeviceLocation()) })
            } else {
                LayoutInflater.from(parent.context).inflate(R.layout.item_location_search, parent, false)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Items of any other type bind nothing.
            when (val item = items[position]) {
                is CurrentLocationItemDataV2 -> (holder.itemView as CurrentLocationItemView).setData(item)
                is LocationItemData -> {
                    val location = item.zomatoLocation
                    // Only zomatoLocation is shown here; a row without it gets empty text but
                    // still reacts to taps.
                    holder.itemView.findViewById<TextView>(R.id.title).text = location?.displayTitle ?: location?.entityName
                    holder.itemView.findViewById<TextView>(R.id.subtitle).text = location?.displaySubtitle
                    // The listener is set again on every bind, so a recycled view reports the item
                    // it now shows, not the one it showed before.
                    holder.itemView.setOnClickListener { viewModel.onLocationSelected(item) }
                }
            }
        }
    }
}
