package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/** The sound-toggle snippet (v3 type 50); a tap on its button hands the button's action to [listener]. */
class SoundToggleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3Type50ButtonClicked(clickAction: ActionItemData?)
        fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50?, soundState: Boolean)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var snippetData: V3ImageTextSnippetDataType50? = null

    fun setData(data: V3ImageTextSnippetDataType50?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** Sets the app-wide sound of videos to [soundOn]. */
    fun setSoundState(soundOn: Boolean) {
        VideoPreferences.updateSoundOn(soundOn)
    }
}
