package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.ViewModel

/** The full-screen player's page state; its retry asks [repository] again. */
class FullScreenVideoPlayer1PageVM(val repository: FullScreenVideoPlayer1Repository) : ViewModel() {
    val pageLiveData get() = repository.pageLiveData
}
