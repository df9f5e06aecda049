package com.zomato.library.locations.search

import android.app.Activity
import android.content.Intent
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** The location search as the consumer app opens it from a click action (e.g. "pick an address" sheets). */
class ConsumerLocationSearchActivity : LocationSearchActivity() {

    companion object {
        @JvmStatic
        fun startForResult(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int) {
            val intent = Intent(activity, ConsumerLocationSearchActivity::class.java).putExtra(EXTRA_STARTER_CONFIG, config)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
