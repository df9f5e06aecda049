package com.library.zomato.ordering.order

import android.app.Activity
import androidx.fragment.app.DialogFragment

/**
 * Tells the user their order changed; its search button opens restaurant search without the
 * restaurant [excludedResId]. [isHandled] records that the user acted on it.
 */
class OrderChangedDialogFragment : DialogFragment() {

    var excludedResId: Int = 0
    var isHandled: Boolean = false

    val hostActivity: Activity?
        get() = activity
}
