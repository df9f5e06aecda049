package com.zomato.library.locations.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

/** The location search opened by a consumer screen for a result: which lists it shows comes from its starter config. */
class ConsumerLocationSearchActivity : AppCompatActivity() {

    companion object {
        const val KEY_CONFIG = "location_search_config"

        @JvmStatic
        fun startForResult(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ConsumerLocationSearchActivity::class.java).putExtra(KEY_CONFIG, config), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getSerializableExtra(KEY_CONFIG) as? LocationSearchActivityStarterConfig ?: return finish()
        setContentView(TextView(this).apply { text = config.title ?: config.searchHint })
    }
}
