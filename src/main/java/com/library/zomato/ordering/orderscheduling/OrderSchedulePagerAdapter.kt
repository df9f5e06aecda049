package com.library.zomato.ordering.orderscheduling

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The day pages of the order-scheduling sheet, one [OrderSchedulingTabFragment] each. */
class OrderSchedulePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var pages: List<OrderSchedulingPagePayload> = emptyList()
        private set

    /** Shows [newPages] in place of the pages held. */
    fun updatePages(newPages: List<OrderSchedulingPagePayload>) {
        pages = newPages.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = OrderSchedulingTabFragment()
}
