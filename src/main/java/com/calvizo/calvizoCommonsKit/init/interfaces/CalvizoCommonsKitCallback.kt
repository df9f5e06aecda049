package com.calvizo.calvizoCommonsKit.init.interfaces

import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/** What the commons kit's screens report to their host. */
interface CalvizoCommonsKitCallback {
    val isReady: Boolean

    fun handleUiEvent(uiName: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?)
}
