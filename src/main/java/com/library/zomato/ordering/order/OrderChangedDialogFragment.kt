package com.library.zomato.ordering.order

import android.app.Activity
import androidx.fragment.app.DialogFragment

/**
 * Tells the user their order changed; its search button opens restaurant search without the
 * restaurant [excludedResId], its other button goes back to that restaurant's menu in [preferredMode].
 * [isHandled] records that the user acted on it.
 */
class OrderChangedDialogFragment : DialogFragment() {

    var excludedResId: Int = 0
    var isHandled: Boolean = false
    var preferredMode: String? = null

    /** The restaurant of the changed order: [excludedResId]. */
    val resId: Int
        get() = excludedResId

    /** [isHandled] under the name the menu button sets. */
    var isDismissed: Boolean
        get() = isHandled
        set(value) { isHandled = value }

    val hostActivity: Activity?
        get() = activity
}
