package com.zomato.crystal.v3.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLng
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.crystal.data.ExplorerTimelineEvent
import com.zomato.crystal.viewmodel.CrystalTopViewModel
import android.graphics.Point
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetHelper

/**
 * The v3 tracking page's map header: the order's map, and the offers it reveals from the order's
 * marker. Its state lives in the page's CrystalTopViewModel; explorer timeline updates posted on the
 * EventBus reach it through its bus observer while its view is up.
 */
class CrystalTopFragmentV3 : Fragment() {

    var viewModel: CrystalTopViewModel? = null
    var mapView: CrystalMapViewV3? = null
    var offersContainer: View? = null
    /** The page's scrolling sheet, which may take touches back from the map. */
    var mBottomSheetView: ViewGroup? = null

    val handler = Handler(Looper.getMainLooper())
    val directionsAnimationDuration = 300L
    var offersSheetShown = false
    /** Set once the offers are out, so the next map update does not zoom in again. */
    var skipNextScaleAnimation = false
    /** The offers' snippets over the map, once they are out; they appear one after another. */
    var offerSnippets: ArrayList<OfferSnippetHelper>? = null
    val offerAnimationDelay = 100
    val offerAnimationStagger = 50
    private val busListener = EventListener(CrystalTopObserver(this, 1)::onEvent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_top_v3, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = view.findViewById<CrystalMapViewV3>(R.id.crystal_map_view)
        mapView = map
        offersContainer = view.findViewById(R.id.offers_container)
        mBottomSheetView = parentFragment?.view as? ViewGroup
        val mapFragment = childFragmentManager.findFragmentById(R.id.crystal_map_container) as? CrystalMapFragmentV3
            ?: CrystalMapFragmentV3().also { childFragmentManager.beginTransaction().replace(R.id.crystal_map_container, it).commitNow() }
        map.mapFragment = mapFragment
        map.setTouchEventListener(CrystalTopTouchListener(this, 0))

        val vm = ViewModelProvider(parentFragment ?: requireActivity())[CrystalTopViewModel::class.java]
        viewModel = vm
        vm.mapVisibilityLiveData.observe(viewLifecycleOwner, CrystalTopVisibilityObserver(this, 1))
        vm.mapDataLiveData.observe(viewLifecycleOwner, CrystalTopStateObserver(this, 0))
        vm.mapDataLiveData.observe(viewLifecycleOwner, CrystalTopVisibilityObserver(this, 2))
        vm.mapInteractionLiveData.observe(viewLifecycleOwner, CrystalTopStateObserver(this, 2))
        vm.offersLiveData.observe(viewLifecycleOwner, CrystalTopOffersObserver(this, 1))
        EventBus.subscribe(ExplorerTimelineEvent, busListener)
    }

    /** The map's centre (first) and bottom padding in px (second). */
    fun handlePairUpdate(pair: Pair<*, *>?) {
        mapView?.mapFragment?.setMapData(pair?.first as LatLng?, pair?.second as Int?)
    }

    /** The map's bottom padding in px (first) and the top inset over it in px (third). */
    fun handleTripleUpdate(triple: Triple<*, *, *>) {
        mapView?.mapFragment?.apply {
            mapBottomPadding = triple.first as Int? ?: 0
            mapTopPadding = triple.third as Int? ?: 0
        }
    }

    /** Keeps the offers container's place while it is still hidden. */
    fun prepareOffersLayout() {
        offersContainer?.visibility = View.INVISIBLE
    }

    /** The map's zoom is over: the directions button and the offers come out. */
    fun onOffersAnimationEnd() {
        handler.post(CrystalTopMapRunnable(this, 1))
    }

    fun onOffersRevealed() {
        mapView?.setDirectionButtonVisibility(true)
    }

    companion object {
        /**
         * Puts an offer snippet with [data] into the offers container, [dx] and [dy] px away from [center] (the
         * marker's point), hidden until [showOffers]. No snippet is made without data, nor beyond [maxCount].
         */
        @JvmStatic
        fun addOfferSnippet(fragment: CrystalTopFragmentV3, data: CrystalOfferSnippetData?, maxCount: Int?, center: Point, dx: Float, dy: Float) {
            val container = fragment.offersContainer as? ViewGroup ?: return
            if (data == null) return
            val snippets = fragment.offerSnippets ?: ArrayList<OfferSnippetHelper>().also { fragment.offerSnippets = it }
            if (maxCount != null && snippets.size >= maxCount) return
            val snippet = OfferSnippetHelper(container.context)
            snippet.setData(data)
            snippet.x = center.x + dx
            snippet.y = center.y + dy
            snippet.visibility = View.INVISIBLE
            container.addView(snippet)
            snippets.add(snippet)
        }

        /** The offers come out one after another from [center]; map touches come back once the last is out. */
        @JvmStatic
        fun showOffers(fragment: CrystalTopFragmentV3, center: Point) {
            fragment.offersSheetShown = true
            fragment.skipNextScaleAnimation = true
            val snippets = fragment.offerSnippets ?: return
            for ((index, snippet) in snippets.withIndex()) {
                snippet.pivotX = center.x - snippet.x
                snippet.pivotY = center.y - snippet.y
                fragment.handler.postDelayed({ OfferSnippetHelper.runDelayed(snippet) },
                    (fragment.offerAnimationDelay + index * fragment.offerAnimationStagger).toLong())
            }
            fragment.onOffersAnimationEnd()
        }
    }

    override fun onDestroyView() {
        EventBus.unsubscribe(ExplorerTimelineEvent, busListener)
        handler.removeCallbacksAndMessages(null)
        mapView = null
        offersContainer = null
        mBottomSheetView = null
        super.onDestroyView()
    }
}
