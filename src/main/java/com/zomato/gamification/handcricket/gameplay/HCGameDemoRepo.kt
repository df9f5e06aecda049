package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.source.DeferredActionRunnable

/** The hand-cricket demo (how to play): plays [steps] one after another into [liveState], [STEP_DELAY_MS] apart. */
class HCGameDemoRepo(private val steps: List<String>) {
    val liveState = MutableLiveData<String?>()
    private val handler = Handler(Looper.getMainLooper())
    private var nextStep = 0

    fun playNextStep() {
        if (nextStep >= steps.size) return
        liveState.value = steps[nextStep++]
        handler.postDelayed(DeferredActionRunnable(this, 29), STEP_DELAY_MS)
    }

    companion object {
        const val STEP_DELAY_MS = 1500L
    }
}
