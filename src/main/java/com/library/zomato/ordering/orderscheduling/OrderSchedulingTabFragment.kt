package com.library.zomato.ordering.orderscheduling

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** A day's tab of the order-scheduling sheet: the time slots of that day, in [rvTimeSlots]. */
class OrderSchedulingTabFragment : BaseFragment() {

    lateinit var rvTimeSlots: RecyclerView
}
