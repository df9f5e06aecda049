package com.zomato.library.locations.newuser.ui.fragments

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** Once the place is saved, the page closes and hands it back to the screen that opened it. */
internal class NavigationEventObserver(private val fragment: NewUserLocationFragment) : Observer<ZomatoLocation> {
    override fun onChanged(value: ZomatoLocation) {
        val activity = fragment.activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(LocationSearchActivity.EXTRA_ZOMATO_LOCATION, value))
        activity.finish()
    }
}
