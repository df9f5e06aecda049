package com.zomato.stubserver

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The tests' one wait: runs the main looper until [done] holds or [timeoutMs] pass, while the app's
 * background work (network calls to the stand-in, Room, coroutines) finishes. With [stepMs] each round
 * also runs the posts delayed by up to that long (start steps, layout frames, polls).
 */
fun awaitUntil(timeoutMs: Long = 15_000, stepMs: Long = 0, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        if (stepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        else shadowOf(Looper.getMainLooper()).idle()
    }
}
