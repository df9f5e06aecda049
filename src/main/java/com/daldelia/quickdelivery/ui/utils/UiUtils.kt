package com.daldelia.quickdelivery.ui.utils

import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils

object UiUtils {
    /** Drops the delivery address the screens show, so the next user starts without one. */
    fun reset() {
        AddressUtils.locationAndAddress = null
    }
}
