package com.zomato.dining.zomatoPayV3.statusPage.offlineItem

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A table booking row; a tap on [containerView] opens the booking's payment status. */
class OfflineTRBookingItemVH(val containerView: View) : RecyclerView.ViewHolder(containerView)
