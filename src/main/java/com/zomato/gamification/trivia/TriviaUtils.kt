package com.zomato.gamification.trivia

import com.zomato.gamification.trivia.models.TriviaVideoConfig
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import android.widget.Toast

/** Trivia helpers. */
object TriviaUtils {
    /** Tells the player the connection is too slow for the video (the config's message, if any). */
    @JvmStatic
    fun showLowInternetConfig(config: TriviaVideoConfig.LowInternetConfig?, onDismiss: (() -> Unit)?) {
        val message = config?.message ?: return
        Toast.makeText(AtomicInitHolder.application, message, Toast.LENGTH_LONG).show()
        onDismiss?.invoke()
    }
}
