package com.zomato.crystal.view

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.base.gms.MapTouchWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The tracking page's map: centred on the order, with room at the bottom for what covers it. */
open class CrystalMapFragment : Fragment(), OnMapReadyCallback {

    private var mapView: MapView? = null
    var googleMap: GoogleMap? = null
        private set
    private var center: LatLng? = null
    private var bottomPadding = 0
    val handler = Handler(Looper.getMainLooper())
    private val readyTasks = ArrayList<Runnable>()
    /** The map's wrapper, which tells [dragListener]'s owner of touches on the map. */
    var touchWrapper: MapTouchWrapper? = null
    var dragListener: MapTouchWrapper.OnMapTouchListener? = null

    /** The rider's info window, the markers (a tapped one is matched by its title to [MapMarkerData.id]) and who runs their actions. */
    var riderInfoWindowData: InfoWindowData? = null
    var markers: List<MapMarkerData>? = null
    var mapActionListener: MapActionListener? = null

    class InfoWindowData(val clickAction: ActionItemData? = null)

    class MapMarkerData(val id: String?, val infoWindowData: InfoWindowData? = null)

    fun interface MapActionListener {
        fun onAction(actionItemData: ActionItemData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).let {
            mapView = it
            it.onCreate(savedInstanceState)
            it.getMapAsync(this)
            MapTouchWrapper(inflater.context).apply {
                addView(it)
                setOnDragListener(dragListener)
                touchWrapper = this
            }
        }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        refreshMap()
        val tasks = ArrayList(readyTasks)
        readyTasks.clear()
        tasks.forEach { it.run() }
    }

    fun isMapReady(): Boolean = googleMap != null

    /** Runs [onReady] once the map is ready, or [onFailure] if it is not within [MAP_READY_TIMEOUT_MS]. */
    fun awaitMapReady(onReady: Runnable, onFailure: Runnable) {
        if (isMapReady()) {
            onReady.run()
            return
        }
        readyTasks.add(onReady)
        handler.postDelayed({ if (readyTasks.remove(onReady)) onFailure.run() }, MAP_READY_TIMEOUT_MS)
    }

    /** Where [latLng] is on the screen, once the map is ready. */
    fun getScreenPoint(latLng: LatLng): Point? = googleMap?.projection?.toScreenLocation(latLng)

    /** Centres the map on [center], keeping [bottomPadding] px at the bottom clear. */
    fun setMapData(center: LatLng?, bottomPadding: Int?) {
        this.center = center
        this.bottomPadding = bottomPadding ?: 0
        refreshMap()
    }

    /** Back to the order's centre after the user moved the map (the recenter button). */
    fun resetCamera() = refreshMap()

    fun refreshMap() {
        val map = googleMap ?: return
        map.setPadding(0, 0, 0, bottomPadding)
        center?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, ZOOM)) }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        readyTasks.clear()
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        super.onDestroyView()
    }

    companion object {
        const val ZOOM = 15f
        const val MAP_READY_TIMEOUT_MS = 5000L
    }
}
