package com.zomato.android.zcommons.zcaller

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the dialer on a number; [callType] tells what the call is about (-1 when unknown). */
class PhoneCaller(private val activity: Activity?, private val phone: String?, private val callType: Int) {

    /** Opens the dialer with [number]; throws ActivityNotFoundException when the device has none. */
    fun call(number: String?) {
        val target = number?.takeIf { it.isNotBlank() } ?: return
        activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", target, null)))
    }

    fun makeCall() = call(phone)
}
