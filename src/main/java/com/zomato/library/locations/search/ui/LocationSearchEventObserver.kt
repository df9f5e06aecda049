/*
 * Routes one value per call to the action that the constructor's index picks. Message lists and
 * button clicks go to the location view model reached through the fragment's listener. Error
 * strings become toasts, load states and selected addresses go to the interaction callback, and a
 * Boolean toggles the search view's loading state. Search events open the confirm,
 * new-user-location or address-form screens, and navigation values show a location. Every branch
 * casts obj to the type its stream carries, so an instance must only observe the stream matching
 * its index, or the cast throws ClassCastException.
 */
package com.zomato.library.locations.search.ui

import android.widget.Toast
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.data.MessageData
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Observer shared by several streams of [LocationSearchFragment]; [caseIndex] selects
 * which stream this instance handles.
 */
class LocationSearchEventObserver(
    val fragment: LocationSearchFragment,
    val caseIndex: Int,
) : LifecycleObserver {
    /**
     * Any index outside 0 to 6 falls to the last branch, which expects a LocationSearchNavigation.
     */
    override fun onChanged(obj: Any?) {
        when (caseIndex) {
            0 -> {
                // Null is not expected here: the non-null assertion below runs only when a view
                // model is reachable, and then it throws on null.
                val moreScreenInfo = obj as Pair<List<MessageData>, LoadState>?
                fragment.listenerRef?.get()?.getLocationViewModel()?.handleMessagesState(moreScreenInfo!!)
            }
            1 -> {
                val error = obj as String?
                error?.let {
                    // The keyboard and toast steps run only while the fragment is added, and the
                    // toast also needs a non-null context.
                    if (fragment.isAdded) {
                        val act = fragment.activity
                        KeyboardHelper.hideKeyboard(act)
                        val context = fragment.context
                        if (context != null)
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                // The pair's Int comes first and the state second, but setLoadState takes them in
                // the other order.
                val pair = obj as Pair<Int, LoadState?>?
                if (pair != null) {
                    val second = pair.second
                    // A pair with a null state, or any pair arriving after detach, is dropped.
                    if (second != null && fragment.isAdded) {
                        fragment.interactionRef?.get()?.setLoadState(second, pair.first)
                    }
                }
            }
            3 -> {
                // A null Boolean is skipped; true or false is passed straight to setLoading on the
                // search view.
                val showKeyboardEvent = obj as Boolean?
                showKeyboardEvent?.let { fragment.binding.searchView.setLoading(showKeyboardEvent) }
            }
            4 -> {
                // The address is forwarded only while the fragment is added and the value is
                // non-null.
                val addressResult = obj as AddressResultModel?
                if (fragment.isAdded && addressResult != null) {
                    fragment.interactionRef?.get()?.onAddressSelected(addressResult)
                }
            }
            5 -> {
                // A null event or any unlisted subtype reaches the empty else branch and does
                // nothing.
                val locationEvent = obj as LocationSearchViewModel.LocationSearchEvent?
                when (locationEvent) {
                    is LocationSearchViewModel.LocationSearchEvent.ShowConfirmLocation -> {
                        fragment.listenerRef?.get()?.openConfirmLocation(locationEvent.initModel)
                    }
                    is LocationSearchViewModel.LocationSearchEvent.ShowNewUserLocation -> {
                        // The activity is read only while the fragment is added, and nothing is
                        // launched if it is finishing or destroyed.
                        val activity = (if (fragment.isAdded) fragment else null)?.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {

                            // The search source is tracked before the launch, and only when both
                            // starterConfig and its source are present.
                            fragment.starterConfig?.source?.let { locationSearchSource ->
                                ZConsumerTracker.trackLocationSearchSource(locationSearchSource.source)
                            }

                            // The activity starts this screen, not the fragment, so the result
                            // with request code 2 is delivered to the activity's onActivityResult.
                            activity.startActivityForResult(
                                NewUserLocationActivity.createIntent(activity, locationEvent.source),
                                2
                            )
                        }
                    }
                    is LocationSearchViewModel.LocationSearchEvent.ShowAddressForm -> {
                        val activity = (if (fragment.isAdded) fragment else null)?.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            // The mapper receives the starter source, which is null when
                            // starterConfig or its source is missing.
                            val source = AddressFormSourceMapper.fromSearchSource(fragment.starterConfig?.source)
                            val addInitModel = AddressFormInitModel(source = source)
                            AddressFormActivity.openAddressFormActivity(activity, addInitModel, 12312)
                        }
                    }
                    else -> {}
                }
            }

            6 -> {
                // A null ButtonData is passed on unchanged.
                val buttonData  = obj as ButtonData?
                fragment.listenerRef?.get()?.getLocationViewModel()?.onButtonClicked(buttonData)
            }

            else -> {
                // Only ShowLocation acts: the keyboard is hidden before the location data is
                // shown.
                val locationSearchBaseModel = obj as LocationSearchViewModel.LocationSearchNavigation?
                when(locationSearchBaseModel) {
                    is LocationSearchViewModel.LocationSearchNavigation.ShowLocation->{
                        KeyboardHelper.hideKeyboard(fragment.activity)
                        fragment.showLocation(locationSearchBaseModel.data)
                    }
                    else -> {}
                }
            }
        }
    }
}
