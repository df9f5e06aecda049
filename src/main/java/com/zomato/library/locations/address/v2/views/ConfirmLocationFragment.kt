package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import java.io.Serializable

/** The confirm-a-pin screen; it reads its [InitModel] from the "init_model" argument. */
class ConfirmLocationFragment : Fragment() {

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

}
