package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import java.io.Serializable

/**
 * The confirm-a-pin screen; it reads its [InitModel] from the "init_model" argument. The map
 * panel ([LocationMapFragment]) opens on the location to confirm; the place under the pin, once
 * fetched, is what the confirm button hands to the hosting search screen.
 */
class ConfirmLocationFragment : Fragment(), LocationMapFragment.UiInterface, LocationMapFragment.SearchListener {

    companion object {
        const val TAG = "ConfirmLocationFragment"
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel): ConfirmLocationFragment =
            ConfirmLocationFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }

    /** What the screen opens with: the search config it came from and whether the user already confirmed the pin. */
    class InitModel(
        private val starterConfig: LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(),
        val isInitialLaunch: Boolean = true,
        private val confirmedByUser: Boolean = false
    ) : Serializable {
        fun getStarterConfig(): LocationSearchActivityStarterConfig = starterConfig

        fun isConfirmedByUser(): Boolean = confirmedByUser
    }

    var pinStatusView: TextView? = null
    var confirmButton: TextView? = null
    private var pinLocation: ZomatoLocation? = null
    private var hostListener: LocationSearchFragment.Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostListener = context as? LocationSearchFragment.Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinStatusView = view.findViewById(R.id.pin_status)
        confirmButton = view.findViewById(R.id.confirm_button)
        confirmButton?.setOnClickListener { pinLocation?.let { hostListener?.getLocationViewModel()?.onExternalLocation(it) } }
        setConfirmEnabled(false)
        if (savedInstanceState == null) {
            val initModel = arguments?.getSerializable(INIT_MODEL) as? InitModel ?: InitModel()
            childFragmentManager.beginTransaction()
                .replace(R.id.map_fragment_container, LocationMapFragment.newInstance(initModel.getStarterConfig().zomatoLocation), LocationMapFragment.TAG)
                .commitNow()
        }
    }

    override fun getSearchListener(): LocationMapFragment.SearchListener = this

    override fun trackEvent(eventName: String) = LocationTrackerImpl.trackEvent(eventName)

    override fun setMapMoving(isMoving: Boolean) {
        if (isMoving) setConfirmEnabled(false)
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        confirmButton?.isEnabled = isEnabled && pinLocation != null
        confirmButton?.alpha = if (confirmButton?.isEnabled == true) 1f else 0.4f
    }

    override fun setPinStatusText(text: String?) {
        pinStatusView?.text = text
    }

    override fun onPinLocationChanged(location: ZomatoLocation?) {
        pinLocation = location
        setConfirmEnabled(location != null)
    }
}
