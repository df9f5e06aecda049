package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Plays a screen's audio notes one at a time: [playingPosition] is the list position of the note playing, -1 for none. */
class AudioPlayerViewModel : ViewModel(), AudioPlayerContract {
    val playingPosition: MutableLiveData<Int> = MutableLiveData(-1)
}
