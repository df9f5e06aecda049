/*
 * Drives the map and delivery background of the top Crystal screen from a shared CrystalViewModel.
 * trackScreenView looks up the view model from the parent fragment or the host context. It then
 * builds the background snippet, attaches the map's drag, marker, UI-settings and fragment
 * listeners, and subscribes observers to the view model's LiveData. onStart and onStop resume and
 * pause the background animation, but only after that setup has created the snippet.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.camera2.internal.SharedCallbackAdapter
import androidx.lifecycle.DispatchingObserver
import com.application.zomato.activities.recentRestaurants.CallbackAdapter
import com.calvizo.calvizoCommonsKit.base.ViewModelHost
import com.calvizo.calvizoCommonsKit.base.rv.ResetMapObserver
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalBaseV2Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippet
import com.google.android.datatransport.runtime.scheduling.jobscheduling.DispatchingFunction
import com.google.android.exoplayer2.MultiCaseCallback
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel
import com.zomato.commons.common.EventObserver

class CrystalTopFragmentV2 :
    ViewBindingFragment<QdFragmentCrystalBaseV2Binding>() {
    /**
     * Set in trackScreenView. It stays null when neither the parent fragment nor the context is a
     * ViewModelHost, and then every observe call below is skipped by `?.`.
     */
    private var crystalViewModel: CrystalViewModel? = null
    /**
     * Null until trackScreenView runs, so onStart and onStop do nothing before then.
     */
    private var deliveryBgSnippet: DeliveryBgSnippet? = null

    companion object {}

    /**
     * Returns null because the view model is taken from the host, not owned by this fragment.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, QdFragmentCrystalBaseV2Binding> {
        return QdFragmentCrystalBaseV2Binding::inflate
    }

    override fun getScreenType(): ScreenType {
        return ScreenType.Crystal
    }

    override fun getScreenName(): String? {
        return null
    }

    /**
     * Does all the wiring, not only tracking. The view model must be fetched first, because every
     * later subscription reads it. getBinding needs the view to exist.
     */
    override fun trackScreenView() {
        crystalViewModel =
            ((parentFragment ?: context) as? ViewModelHost)?.get(CrystalViewModel::class.java)
        deliveryBgSnippet = DeliveryBgSnippet(getBinding().crystalDeliveryBgData)
        val mapView = getBinding().mapContainer.mapFragmentContainer
        val mapDragListener = DispatchingFunction(
            this,
            9
        )
        // Hooks the drag listener into the map fragment's touch wrapper and keeps it on the fragment
        mapView.mapFragment?.let { mapFragment ->
            val dragListener = SharedCallbackAdapter(5, mapView, mapDragListener)
            mapFragment.touchWrapper?.setOnDragListener(dragListener)
            mapFragment.dragListener = dragListener
        }
        getBinding().mapContainer.mapFragmentContainer.onMarkerClickCallback =
            CallbackAdapter(
                this,
                7
            )
        getBinding().mapContainer.mapFragmentContainer.uiSettingsProvider =
            MultiCaseCallback(
                this,
                5
            )
        getBinding().mapContainer.mapFragmentContainer.mapFragmentListener =
            MapFragmentListener(
                this
            )
        // Every observer is tied to viewLifecycleOwner, so subscriptions end when the view is
        // destroyed.
        crystalViewModel?.deliveryBgLiveData?.observe(
            viewLifecycleOwner,
            CrystalTopObserver(
                this,
                0
            )
        )
        crystalViewModel?.openGoogleMapsEvent?.observe(
            viewLifecycleOwner,
            EventObserver(
                OpenGoogleMapsAction(
                    this
                )
            )
        )
        crystalViewModel?.resetMapLiveData?.observe(
            viewLifecycleOwner,
            ResetMapObserver(
                this,
                2
            )
        )
        // Kind 2 falls into CrystalLiveDataObserver's else branch, which casts the value to a Pair
        // and passes it to setMapData.
        crystalViewModel?.mapDataAndPaddingLiveData?.observe(
            viewLifecycleOwner,
            CrystalLiveDataObserver(
                this,
                2
            )
        )
        crystalViewModel?.shouldShowMap?.observe(
            viewLifecycleOwner,
            DispatchingObserver(this, 3)
        )
        crystalViewModel?.animateMapScale2xTo1x?.observe(viewLifecycleOwner, CrystalTopObserver(this, 1))
    }

    override fun getScreenAttributes(): HashMap<String, Any>? {
        return null
    }

    /**
     * Runs after super so the fragment is started before the animation resumes.
     */
    override fun onStart() {
        super.onStart()
        deliveryBgSnippet?.let { snippet ->
            // Only an animated background has anything to resume
            val url = snippet.data?.image?.animationData?.url
            if (!url.isNullOrEmpty()) {
                snippet.binding?.animatedImage?.resumeAnimation()
            }
        }
    }

    /**
     * Mirrors onStart: the animation is paused only when an animation url exists.
     */
    override fun onStop() {
        super.onStop()
        deliveryBgSnippet?.let { snippet ->
            val url = snippet.data?.image?.animationData?.url
            if (!url.isNullOrEmpty()) {
                snippet.binding?.animatedImage?.pauseAnimation()
            }
        }
    }

    /**
     * NONE, together with the null screen name and null attributes, gives no visit-tracking data
     * from this screen.
     */
    override fun getScreenVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.NONE
    }
}
