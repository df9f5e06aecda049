package com.zomato.library.locations.address.v2.views

import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import java.io.Serializable

/** The confirm-a-pin screen; it reads its [InitModel] from the "init_model" argument. */
class ConfirmLocationFragment : Fragment() {

    /** What the screen opens with: the search config it came from and whether the user already confirmed the pin. */
    class InitModel(
        private val starterConfig: LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(),
        val isInitialLaunch: Boolean = true,
        private val confirmedByUser: Boolean = false
    ) : Serializable {
        fun getStarterConfig(): LocationSearchActivityStarterConfig = starterConfig

        fun isConfirmedByUser(): Boolean = confirmedByUser
    }

}
