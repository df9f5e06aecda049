/*
 * Relays observed values to a ConfirmLocationFragment, with the constructor's type number choosing
 * one branch of onChanged. Each branch casts the untyped value to what that stream carries. It
 * then passes the value to the fragment's view through viewRef, to its location search UI, or to
 * its viewModel. Safe calls drop view updates when viewRef or its referent is null. Types 2 and 11
 * act alike.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Use one instance per stream: a value whose class does not fit the chosen branch's cast throws.
 */
class ConfirmLocationDataObserver(
    val fragment: ConfirmLocationFragment,
    val type: Int) : LifecycleObserver {
    override fun onChanged(o: Any?) {
        when (type) {
            0 -> {
                val d = o as MessageData?
                fragment.viewRef?.get()?.locationSearchUi()?.showMessageData(d)
            }
            1 -> {
                // A null config throws at the !! rather than being skipped.
                val conf = o as LocationSearchActivityStarterConfig?
                fragment.viewRef?.get()?.startLocationSearch(conf!!)
            }
            2 -> {
                val d = o as TextData
                fragment.viewRef?.get()?.showText(d)
            }
            3 -> {
                val info = o as PinLocationInfo?
                fragment.viewModel.setPinInfo(info)
            }
            4 -> {
                val message = o as Pair<String, String>?
                fragment.viewModel.showPairMessage(message!!)
            }
            5 -> {
                val loading = o as Boolean?
                fragment.viewModel.setLoading(loading!!)
            }
            // The emitted value is ignored, so any emission triggers a save.
            6 -> fragment.viewModel.onSaveClicked()
            7 -> {
                val addressTopModel = o as LocationMapFooter?
                fragment.viewRef?.get()?.setFooter(addressTopModel)
            }
            8 -> {
                val refresh = o as Boolean?
                if (refresh != null) {
                    fragment.refreshLocation()
                }
            }
            9 -> {
                fragment.viewRef?.get()?.locationSearchUi()?.panMapTo(o as ZLatLng?)
            }
            10 -> {
                // Comparing with true needs no cast: null, false or any other value hides the
                // loader.
                fragment.loadingView?.visibility =
                    if (o == true) View.VISIBLE else View.GONE
            }
            11 -> {
                val d = o as TextData
                fragment.viewRef?.get()?.showText(d)
            }
            12 -> {
                // A LocationFound with a null location does nothing, since let runs only on
                // non-null values; null events and other subclasses reach the empty else.
                val event = o as AddressModel?
                when (event) {
                    is AddressModel.LocationFound -> event.location?.let { zomatoLocation: ZomatoLocation? ->
                        fragment.viewRef?.get()?.locationSearchUi()?.onZomatoLocationFound(zomatoLocation)
                    }
                    is AddressModel.LocationSuggestionSelected -> {
                        fragment.viewRef?.get()?.locationSearchUi()?.onSuggestionSelected(event)
                    }
                    AddressModel.LocationSearchDismissed -> {
                        fragment.viewRef?.get()?.locationSearchUi()?.onSearchDismissed()
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Any type outside 0–12, negatives included, lands here.
                val headerInfo = o as HeaderInfo?
                fragment.viewRef?.get()?.locationSearchUi()?.setHeader(headerInfo)
            }
        }
    }

}
