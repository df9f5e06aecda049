/*
 * Handles click actions the view model forwards. Only the location-search type is acted on: it
 * launches the search with saved locations hidden, through the fragment's result launcher. Any
 * other type is ignored.
 */
package com.zomato.library.locations.newuser.ui.fragments

import androidx.lifecycle.Observer
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The page's click actions: "open_location_search" opens the search, whose pick comes back to the page. */
internal class ActionEventObserver(private val fragment: NewUserLocationFragment) : Observer<ActionItemData> {
    override fun onChanged(value: ActionItemData) {
        // A fragment that is no longer attached has no context, so the action is dropped.
        val context = fragment.context ?: return
        if (value.actionType == ACTION_OPEN_LOCATION_SEARCH) {
            fragment.resultLauncher.launch(LocationSearchActivity.createIntent(context, LocationSearchActivityStarterConfig(showSavedLocations = false)))
        }
    }

    companion object {
        const val ACTION_OPEN_LOCATION_SEARCH = "open_location_search"
    }
}
