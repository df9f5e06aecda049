/*
 * Runnable that ends a Lottie load that has run too long. It shares two boolean refs with the code
 * that started the load: it sets the timeout flag and reads the loaded flag. It stops the
 * animation and reports a TimeoutException only when the load has not finished.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

class LottieTimeoutTask(
    private val timeoutFlag: Ref.BooleanRef,
    private val fragment: TabsFragment,
    private val failureListener: LottieFailureListener,
    private val lottieView: ZLottieAnimationView?,
    private val loadedFlag: Ref.BooleanRef,
    private val onFailure: (Throwable, Boolean) -> Unit,
    private val data: AnimationData,
) : Runnable {
    override fun run() {
        timeoutFlag.element = true
        // Removing the failure listener from the fragment's current task keeps a later failure
        // from that task from reaching this listener once the timeout has fired.
        fragment.lottieTask?.removeFailureListener(failureListener)
        lottieView?.cancelAnimation()
        if (!loadedFlag.element) {
            onFailure(TimeoutException("Lottie timeout ${data.url}"), false)
        }
    }
}
