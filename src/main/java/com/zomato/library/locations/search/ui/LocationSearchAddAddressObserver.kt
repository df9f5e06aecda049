/*
 * Reacts to location search screen events, with the branch fixed by eventType at construction: 0
 * hands a runnable to performAction, 1 asks for a forced refresh, and any other value treats the
 * event as an add-address result and closes the screen with it.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.locations.search.model.AddAddressResult
import com.zomato.lifecycle.LifecycleObserver

class LocationSearchAddAddressObserver(
        private val activity: LocationSearchActivity,
        private val eventType: Int
) : LifecycleObserver {
    override fun onChanged(event: Any?) {
        with(activity) {
            when (eventType) {
                0 -> {
                    LocationSearchActivity.performAction(this, SnippetActionRunnable(this, 7))
                }
                1 -> {
                    handleRefresh(true)
                }
                else -> {
                    val result = event as AddAddressResult?
                    KeyboardHelper.hideKeyboard(activity)
                    val data = Intent()
                    // This branch needs a non-null event, and a null one throws here. Each extra
                    // is put only when its value is present, so the caller may receive neither.
                    result!!.addressAction?.let {
                        data.putExtra("extra_address_action", it)
                    }
                    result.addressModel?.let {
                        data.putExtra("extra_address_model", it)
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }
}
