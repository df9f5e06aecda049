package androidx.compose.ui.util

import android.app.Activity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.search.ui.LocationSearchActivity

/**
 * App code that R8 moved into this package: the location kit's starter of the location search, which
 * opens the search screen for a result.
 */
object LocationSearchStarters {
    fun interface LocationSearchStarter {
        fun startLocationSearchForResult(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int)
    }

    @JvmField
    var starter: LocationSearchStarter? = LocationSearchStarter { activity, config, requestCode ->
        LocationSearchActivity.startForResult(activity, config, requestCode)
    }
}
