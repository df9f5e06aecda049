/*
 * Holds the feedback list's photo row, with the row's bound item kept in data.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.data.FeedbackMediaData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The feedback page's photo row; its add-photos button goes to [listener]. */
class FeedbackMediaViewHolder(val rootView: View, val listener: Listener?) : RecyclerView.ViewHolder(rootView) {

    interface Listener {
        fun onAddPhotosClicked(selectedPhotos: ArrayList<String>, extraData: Serializable, buttonData: ButtonData?)
    }

    var data: FeedbackMediaData? = null
    /**
     * These getters return the same objects each time: snippetData gives data and container gives
     * rootView, not copies.
     */
    val snippetData: FeedbackMediaData? get() = data
    val container: View get() = rootView
}
