package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import java.lang.ref.WeakReference

/** The date-range picker dialog; its caller's callback is held weakly by the [viewModel]. */
class DateRangePickerFragment : DialogFragment() {

    class ViewModel(var callbackRef: WeakReference<DateRangePickerCallback?> = WeakReference(null)) {
        val callbackReference: WeakReference<DateRangePickerCallback?>
            get() = callbackRef
    }

    val viewModel: ViewModel = ViewModel()
}
