package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date-range picker's state: the range picked so far, and its caller ([listenerRef], held weakly). The caller
 * hears the range ([DebounceNetworkCall]) once it has stayed unchanged for [debounceDelay] ms.
 */
class DateRangePickerViewModel(listener: DateRangePickerCallback?) : ViewModel() {
    var startDate: Date? = null
    var endDate: Date? = null
    val isEndDateSelected = MutableLiveData<Boolean>()
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    val listenerRef = WeakReference(listener)
    val handler = Handler(Looper.getMainLooper())
    val debounceDelay = 500L
    val debounceNetworkCall = DebounceNetworkCall()

    inner class DebounceNetworkCall : Runnable {
        var startDate: Date? = null
        var endDate: Date? = null

        override fun run() {
            listenerRef.get()?.onDateRangeChanged(startDate, endDate)
        }
    }
}
