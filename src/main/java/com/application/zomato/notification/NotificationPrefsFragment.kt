package com.application.zomato.notification

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The notification preferences list; its [overlay] shows the loading and error states its view model reports. */
class NotificationPrefsFragment : Fragment() {
    var overlay: NitroOverlay<NitroOverlayData>? = null
}
