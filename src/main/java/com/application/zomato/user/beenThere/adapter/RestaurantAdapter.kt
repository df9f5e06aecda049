/*
 * Shows restaurants as rows of name and locality, and passes a tapped row's restaurant and
 * position to the listener. setRestaurants replaces the whole list and redraws every row, and
 * onBindViewHolder fills each row from that list.
 */
package com.application.zomato.user.beenThere.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/** Rows of restaurants (name, locality); a tap reports the restaurant and its position. */
class RestaurantAdapter(private val listener: OnRestaurantClickListener?) : RecyclerView.Adapter<RestaurantAdapter.RestaurantViewHolder>() {

    interface OnRestaurantClickListener {
        fun onRestaurantClick(compact: RestaurantCompact?, i: Int)
    }

    private val restaurants = ArrayList<RestaurantCompact>()

    /**
     * A null list leaves the adapter empty. The given list's items are copied in, so later changes
     * to that list are not shown until it is set again.
     */
    fun setRestaurants(list: List<RestaurantCompact>?) {
        restaurants.clear()
        list?.let { restaurants.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = restaurants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder =
        RestaurantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_restaurant, parent, false))

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val restaurant = restaurants[position]
        holder.name.text = restaurant.name
        holder.locality.text = restaurant.localityVerbose
        // The locality line is hidden when the restaurant has no locality text, so the row shows
        // the name alone.
        holder.locality.visibility = if (restaurant.localityVerbose.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The position is read when the row is tapped, not when it is bound, so it follows rows
        // moved since binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.itemView.setOnClickListener { listener?.onRestaurantClick(restaurant, holder.bindingAdapterPosition) }
    }

    class RestaurantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.restaurant_name)
        val locality: TextView = view.findViewById(R.id.restaurant_locality)
    }
}
