/*
 * Binds a video masthead page and keeps its mute state on the data object itself: bind stores the
 * data, shows thumbnail, title and sound icon, and wires the sound button to handleClick.
 * handleClick flips isMuted on the stored data, redraws the icon and reports the new state with
 * the data to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows a [MastHeadVideoSnippetDataType1]; the sound button flips its mute state and tells [listener]. */
class MastHeadVideoType1VH(itemView: View, private val listener: InteractionListener?) : RecyclerView.ViewHolder(itemView) {

    interface InteractionListener {
        fun handleSoundStateChanged(isMuted: Boolean, snippetData: MastHeadVideoSnippetDataType1?)
    }

    private val image: ImageView = itemView.findViewById(R.id.image)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val soundButton: TextView = itemView.findViewById(R.id.sound_button)

    /** The bound snippet. */
    var currentData: MastHeadVideoSnippetDataType1? = null
        /**
         * Only bind sets it, so handleClick does nothing before the first bind.
         */
        private set

    fun bind(data: MastHeadVideoSnippetDataType1) {
        currentData = data
        AtomicViewUtils.setImageData(image, data.thumbnail)
        AtomicViewUtils.setTextData(title, data.title)
        showSoundState(data.isMuted)
        soundButton.setOnClickListener { handleClick(this) }
    }

    companion object {
        /** A tap on [holder]'s sound button: the mute state flips and the listener is told. */
        @JvmStatic
        fun handleClick(holder: MastHeadVideoType1VH) {
            val data = holder.currentData ?: return
            // Mutates the data object, so the new state survives rebinding: a page with isMuted
            // true becomes false and shows the sound-on icon.
            data.isMuted = !data.isMuted
            holder.showSoundState(data.isMuted)
            holder.listener?.handleSoundStateChanged(data.isMuted, data)
        }
    }

    private fun showSoundState(isMuted: Boolean) {
        soundButton.visibility = View.VISIBLE
        soundButton.setText(if (isMuted) R.string.icon_font_sound_no else R.string.icon_font_sound_on)
    }
}
