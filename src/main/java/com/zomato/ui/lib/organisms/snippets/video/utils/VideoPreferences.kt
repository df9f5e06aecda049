package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable

/**
 * The app-wide sound setting of videos (off at start, so videos play muted), with a per-parent override
 * ([muteStateMap]). Observers of [observable] hear every change. The other names read the same setting.
 */
object VideoPreferences {

    private val changes = object : Observable() {
        fun announce() {
            setChanged()
            notifyObservers(soundOn)
        }
    }

    @JvmStatic
    var soundOn: Boolean = false
        private set

    /** Mute state per parent id (true = muted), set when a list's own mute button is tapped. */
    @JvmStatic
    val muteStateMap: MutableMap<String, Boolean> = HashMap()

    @JvmStatic val soundState: Boolean get() = soundOn
    @JvmStatic val isAudioEnabled: Boolean get() = soundOn
    @JvmStatic val isMuted: Boolean get() = !soundOn
    @JvmStatic val isMute: Boolean get() = !soundOn
    @JvmStatic val isVideoMuted: Boolean get() = !soundOn

    /** The mute state of the videos under [parentId]: its own when set, else the app-wide one. */
    @JvmStatic
    fun isMuted(parentId: String): Boolean = muteStateMap[parentId] ?: isMuted

    @JvmStatic
    fun updateSoundOn(on: Boolean) {
        soundOn = on
        changes.announce()
    }

    @JvmStatic
    fun setMuted(muted: Boolean) = updateSoundOn(!muted)

    /** Tells the observers the current setting again (e.g. after a screen comes back). */
    @JvmStatic
    fun refresh() = changes.announce()

    @JvmStatic
    fun observable(): Observable = changes
}
