package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A location row with an [indicatorView] shown while the row is the selected one. */
class LocationIndicatorVH(itemView: View, val indicatorView: View) : RecyclerView.ViewHolder(itemView)
