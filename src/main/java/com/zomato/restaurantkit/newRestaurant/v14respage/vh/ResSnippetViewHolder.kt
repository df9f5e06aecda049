package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A snippet of the restaurant page; one with an upload under way shows its progress in [uploadView]. */
class ResSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** What the restaurant page hears from its snippets. */
    interface Interaction

    /** How far an upload of the snippet has got. */
    class UploadProgress(var state: Int)

    var uploadView: View? = null

    var uploadProgress: UploadProgress? = null
}
