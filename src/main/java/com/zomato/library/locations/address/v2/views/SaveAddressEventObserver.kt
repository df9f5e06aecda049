/*
 * Routes one emission to the SaveAddressFragment according to the type fixed at construction. Type
 * 0 opens the location search and type 1 sets the sheet progress. Every other type reads the value
 * as a field id and redraws the matching adapter row with UpdatePayload(true). One instance
 * handles one stream, so the fragment needs a separate observer per type.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.android.locationkit.data.LocationContactDetails
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldVR

class SaveAddressEventObserver(val fragment: SaveAddressFragment, val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when(type) {
            LAUNCH_LOCATION_PICKER -> {
                (value as LocationSearchActivityStarterConfig?)?.also {
                    fragment.communicator.showLocationSearch(it)
                }
            }
            TRACK_SHEET_PROGRESS -> {
                fragment.setProgress(value as Int)
            }
            else -> {
                val id = value as String?
                // Notify the form field with this id, else the contact details block that holds it
                val pos = fragment.adapter?.items?.indexOfFirst { item ->
                    item is FormFieldDataType2 && item.id.equals(id, ignoreCase = false)
                }
                // pos is null when the adapter or its items are null, and -1 when no form field
                // matches; only in those cases is the contact block searched.
                if (pos != null && pos != -1) {
                    fragment.adapter?.notifyItemChanged(pos, FormFieldVR.Payload.UpdatePayload(true))
                } else {
                    // String?.equals treats two nulls as equal, so a null id matches the first
                    // block whose id chain is null.
                    val contactBoxPos = fragment.adapter?.items?.indexOfFirst { item ->
                        item is LocationContactDetails &&
                                item.expandedContactDetailsConfig?.expandedContactDetails?.id.equals(id, ignoreCase = false)
                    }
                    if (contactBoxPos != null && contactBoxPos >= 0 && contactBoxPos < (fragment.adapter?.items?.size ?: -1)) {
                        fragment.adapter?.notifyItemChanged(contactBoxPos, FormFieldVR.Payload.UpdatePayload(true))
                    }
                }
            }
        }
    }

    companion object {
        private const val LAUNCH_LOCATION_PICKER = 0
        private const val TRACK_SHEET_PROGRESS = 1
    }
}
