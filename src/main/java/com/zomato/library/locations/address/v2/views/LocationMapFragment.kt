package com.zomato.library.locations.address.v2.views

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.viewmodels.LocationMapViewModel
import com.zomato.library.locations.databinding.FragmentLocationMapBinding
import com.zomato.library.locations.search.ui.LocationSearchFragment
import java.lang.ref.WeakReference

/**
 * The map panel: a map with a pin fixed at its centre. When the map settles after a move, the
 * place under the pin is fetched ([LocationMapCameraListener]) and shown over the pin; the
 * hosting screen ([UiInterface]) hears of moves, the pin's status and the place found.
 */
class LocationMapFragment : Fragment(), OnMapReadyCallback {

    companion object LocationMapFragmentCompanion {
        const val TAG = "LocationMapFragment"
        private const val ARG_START_LOCATION = "start_location"
        private const val ZOOM = 17f
        private const val COLLAPSE_DELAY_MS = 3000L

        @JvmStatic
        fun newInstance(startLocation: ZomatoLocation?): LocationMapFragment =
            LocationMapFragment().apply { arguments = Bundle().apply { putSerializable(ARG_START_LOCATION, startLocation) } }
    }

    /** The screen hosting the map. */
    interface UiInterface {
        fun getSearchListener(): SearchListener?
    }

    /** What the host hears of the map and its pin. */
    interface SearchListener {
        fun trackEvent(eventName: String)
        fun setMapMoving(isMoving: Boolean)
        fun setConfirmEnabled(isEnabled: Boolean)
        fun setPinStatusText(text: String?)
        fun onPinLocationChanged(location: ZomatoLocation?)
    }

    /** A screen hosting the map that hears, through its map handler, when the user moves the map by hand. */
    interface Host {
        fun getMapHandler(): MapHandler
    }

    /** Keeps whether the user has moved the map himself. */
    interface MapHandler {
        fun setUserMovedMap(moved: Boolean)

        fun setMapMoved(moved: Boolean) = setUserMovedMap(moved)
    }

    /** A screen hosting the map whose view model hears that the map moved. */
    interface LocationMapHost {
        fun getMapHostViewModel(): MapHandler?
    }

    /** A marker on the map with the view drawn for it; a tap on the view pans the map to it. */
    class MarkerItem(val marker: Marker, val markerView: View)

    /** How much of the place the location view over the pin shows. */
    class OverlayState(val isExpanded: Boolean)

    lateinit var binding: FragmentLocationMapBinding
    lateinit var viewmodel: LocationMapViewModel
    var googleMap: GoogleMap? = null
    val map: GoogleMap? get() = googleMap

    /** A row of the map's list: the location it moves the map to. */
    class LocationMapItem(val selectedLocation: ZomatoLocation? = null)
    val markerItems = ArrayList<MarkerItem>()
    var mapView: MapView? = null
    var uiInterface: WeakReference<UiInterface>? = null
    /** The hosting screen, when it is a [Host]. */
    var hostRef: WeakReference<Host>? = null
    /** The location search screen hosting the map, if it is one. */
    var hostReference: WeakReference<LocationSearchFragment.Listener>? = null
    /** True while the map moves because this fragment moved it, not the user. */
    var isProgrammatic = false
    val ignoreCameraMove: Boolean
        get() = isProgrammatic
    /** Set while the pin's place is to outlive a move of the map. */
    var skipLocationReset = false
    val fetchLocationHandler = Handler(Looper.getMainLooper())
    val pinUpdateHandler = Handler(Looper.getMainLooper())
    val cameraListener = LocationMapCameraListener(this)
    val collapsedOverlayState = OverlayState(false)
    val expandedOverlayState = OverlayState(true)
    val backClickEventName = "LocationMapScreenBackTapped"
    var isLocationHintShown = false
    var isPinLocationFetched = false
    var isInitialCameraMove = true
    var isPinDropSuppressed = false
    var isPinDropEnabled = true
    var isPinAnimating = false
    private var overlayState = expandedOverlayState

    /** The map is on screen: the fragment is visible and its map loaded. */
    val isMapVisible: Boolean
        get() = isVisible && googleMap != null

    val isMapReady: Boolean
        get() = googleMap != null

    /** The map has settled once (its opening place is set). */
    val isInitialized: Boolean
        get() = !isInitialCameraMove

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((parentFragment as? UiInterface) ?: (context as? UiInterface))?.let { uiInterface = WeakReference(it) }
        ((parentFragment as? Host) ?: (context as? Host))?.let { hostRef = WeakReference(it) }
        (context as? LocationSearchFragment.Listener)?.let { hostReference = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewmodel = ViewModelProvider(this)[LocationMapViewModel::class.java]
        val start = arguments?.getSerializable(ARG_START_LOCATION) as? ZomatoLocation
        val target = start?.coordinates?.let { LatLng(it.latitude, it.longitude) } ?: LatLng(0.0, 0.0)
        // The map opens on the start location; its first settling only drops the pin there.
        mapView = MapView(requireContext(), GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(target, ZOOM))).also {
            binding.mapContainer.addView(it)
            binding.mapView = it
            it.onCreate(savedInstanceState)
            it.getMapAsync(this)
        }
        isLocationHintShown = true
        binding.locationHintView.visibility = View.VISIBLE
        binding.locationHintPointer.visibility = View.VISIBLE
        binding.currentLocationButton.setOnClickListener(LocationMapClickListener(this, 0))
        binding.backButton.setOnClickListener(LocationMapClickListener(this, 1))

        viewmodel.pinLocation.observe(viewLifecycleOwner) { onPinLocation(it) }
        viewmodel.errorText.observe(viewLifecycleOwner) { text ->
            setLoadingState(false)
            uiInterface?.get()?.getSearchListener()?.setPinStatusText(text)
        }
        if (savedInstanceState == null) viewmodel.mapData.value = start
        if (savedInstanceState == null && start != null) viewmodel.pinLocation.value = start
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // A map whose pin does not drop only clears the place on a move, whatever moved it.
        map.setOnCameraMoveStartedListener(if (isPinDropSuppressed) LocationMapMoveListener(this) else cameraListener)
        map.setOnCameraIdleListener(cameraListener)
    }

    fun fetchPinLocation(latLng: com.zomato.commons.ZLatLng) {
        viewmodel.fetchPinLocation(latLng)
    }

    /** The pin's loader; confirming is possible only once a place is fetched and nothing loads. */
    fun setLoadingState(loading: Boolean) {
        binding.pinLoader.visibility = if (loading) View.VISIBLE else View.GONE
        uiInterface?.get()?.getSearchListener()?.setConfirmEnabled(!loading && isPinLocationFetched)
    }

    private fun onPinLocation(location: ZomatoLocation?) {
        uiInterface?.get()?.getSearchListener()?.onPinLocationChanged(location)
        if (location == null) return
        isPinLocationFetched = true
        setLoadingState(false)
        val title = location.displayTitle ?: location.entityName
        binding.pinInfoBubble.text = title
        binding.pinInfoBubble.visibility = View.VISIBLE
        uiInterface?.get()?.getSearchListener()?.setPinStatusText(title)
        if (!isInitialCameraMove) {
            // The place shows in full, then folds to its name.
            showLocationView(true)
            fetchLocationHandler.post(LocationMapDelayedTask(this, 0))
            pinUpdateHandler.postDelayed(LocationMapCameraTask(this, 1), COLLAPSE_DELAY_MS)
        }
    }

    /** The place under the pin, over the map; its area only while expanded. */
    fun showLocationView(show: Boolean) {
        binding.overlayContainer.removeAllViews()
        val location = viewmodel.pinLocation.value
        if (!show || location == null || !isAdded) return
        val view = layoutInflater.inflate(R.layout.item_location_search, binding.overlayContainer, false)
        view.findViewById<TextView>(R.id.title).text = location.displayTitle ?: location.entityName
        view.findViewById<TextView>(R.id.subtitle).text = location.displaySubtitle
        binding.overlayContainer.addView(view)
        applyOverlayState(overlayState)
    }

    fun applyOverlayState(state: OverlayState) {
        overlayState = state
        binding.overlayContainer.findViewById<View>(R.id.subtitle)?.visibility = if (state.isExpanded) View.VISIBLE else View.GONE
    }

    /** Pans to the device's last fix, when location is permitted and the device has one. */
    fun moveToCurrentLocation() {
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val fix = try {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        } ?: return
        val map = googleMap ?: return
        isProgrammatic = true
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(fix.latitude, fix.longitude)), object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                isProgrammatic = false
            }

            override fun onCancel() {
                isProgrammatic = false
            }
        })
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        fetchLocationHandler.removeCallbacksAndMessages(null)
        pinUpdateHandler.removeCallbacksAndMessages(null)
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        super.onDestroyView()
    }
}
