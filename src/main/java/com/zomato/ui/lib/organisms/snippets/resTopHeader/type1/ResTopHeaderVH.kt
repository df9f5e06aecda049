package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Shows a [ResTopHeaderData] page: its image, the bottom strip's title and subtitle, and a sound button when the
 * page has sound. Binding reports the page as viewed; the subtitle and the sound button report to [listener].
 */
class ResTopHeaderVH(itemView: View, private val listener: InteractionListener?) : RecyclerView.ViewHolder(itemView) {

    interface InteractionListener {
        fun onResTopHeaderViewed(data: ResTopHeaderData?)
        fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)
        fun handleSoundStateChanged(isSoundOn: Boolean, snippetData: ResTopHeaderData?)
    }

    private val image: ImageView = itemView.findViewById(R.id.image)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val soundButton: TextView = itemView.findViewById(R.id.sound_button)

    /** The bound page. */
    var currentData: ResTopHeaderData? = null
        private set

    fun bind(data: ResTopHeaderData) {
        currentData = data
        AtomicViewUtils.setImageData(image, data.mediaData?.mediaData as? ImageData)
        AtomicViewUtils.setTextData(title, data.bottomContainerData?.title)
        AtomicViewUtils.setTextData(subtitle, data.bottomContainerData?.subtitle)
        subtitle.setOnClickListener { listener?.onResTopHeaderSubtitleClicked(data) }
        if (data.soundEnabled == true) {
            showSoundState(data)
            soundButton.setOnClickListener { handleClick(this) }
        } else {
            soundButton.visibility = View.GONE
        }
        listener?.onResTopHeaderViewed(data)
    }

    companion object {
        /** A tap on [holder]'s sound button: the sound is switched on or off and the listener told. */
        @JvmStatic
        fun handleClick(holder: ResTopHeaderVH) {
            val data = holder.currentData ?: return
            data.isSoundOn = !data.isSoundOn
            holder.showSoundState(data)
            holder.listener?.handleSoundStateChanged(data.isSoundOn, data)
        }
    }

    private fun showSoundState(data: ResTopHeaderData) {
        soundButton.visibility = View.VISIBLE
        val icon = if (data.isSoundOn) data.unmuteIcon else data.muteIcon
        if (icon != null) {
            AtomicViewUtils.setIconData(soundButton, icon)
        } else {
            soundButton.setText(if (data.isSoundOn) R.string.icon_font_sound_on else R.string.icon_font_sound_no)
        }
    }
}
