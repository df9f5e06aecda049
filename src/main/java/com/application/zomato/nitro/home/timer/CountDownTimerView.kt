package com.application.zomato.nitro.home.timer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.camera.camera2.internal.LongValueRunnable
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.Locale
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

/**
 * Counts down to [endTimeMillis] on the server's clock: each tick of ServerTimeProvider is shown on
 * the UI thread as hh:mm:ss left; once the end is reached the view stops observing the clock.
 */
class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZTextView(context, attrs), Observer {

    var endTimeMillis: Long = 0L

    private var currentTimeMillis: Long = 0L
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun update(o: Observable?, arg: Any?) {
        val serverTime = arg as? Long ?: return
        uiHandler.post(LongValueRunnable(this, serverTime, 1))
    }

    fun setCurrentTime(timeMillis: Long) {
        currentTimeMillis = timeMillis
        val left = (endTimeMillis - timeMillis).coerceAtLeast(0L)
        text = String.format(
            Locale.US, "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(left),
            TimeUnit.MILLISECONDS.toMinutes(left) % 60,
            TimeUnit.MILLISECONDS.toSeconds(left) % 60
        )
    }

    fun isTimerCompleted(): Boolean = currentTimeMillis >= endTimeMillis
}
