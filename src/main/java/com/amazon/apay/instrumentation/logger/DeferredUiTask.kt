/*
 * Defers one of three actions to a Runnable, chosen by kind, and keeps its arguments in loosely
 * typed fields that each branch casts back. The five-argument constructor always sets kind 0,
 * which logs a metrics event. Kind 1 tears down a Lottie animation on a match fragment and then
 * invokes a callback. Any other kind scrolls a recycler toward a recommended item's position.
 */
package com.amazon.apay.instrumentation.logger

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.library.zomato.ordering.menucart.recommendation.MenuFOWRecommendationUiHelper
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The fields are untyped so one class can carry different argument sets; a wrong type for the
 * chosen kind fails with a ClassCastException only when run executes.
 */
class DeferredUiTask : Runnable {
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val view: Any?
    @JvmField val payload: Any?
    @JvmField val extra: Any?
    @JvmField val callback: Any?

    constructor(owner: Any?, view: View?, payload: Any?, extra: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.view = view
        this.payload = payload
        this.extra = extra
        this.callback = callback
    }

    /**
     * Arguments do not follow field order: logger goes to callback, third to payload and fourth to
     * extra, which is the layout that branch 0 reads back.
     */
    constructor(first: String?, second: String?, logger: KuberMetricEventsLogger?, third: String?, fourth: String?) {
        kind = 0
        this.owner = first
        this.view = second
        this.callback = logger
        this.payload = third
        this.extra = fourth
    }

    override fun run() {
        when (kind) {
            0 -> {
                val third = payload as String?
                val fourth = extra as String?
                KuberMetricEventsLogger.logEvent(owner as String?, view as String?, callback as KuberMetricEventsLogger?, third, fourth)
            }
            1 -> {
                val owner = owner as ZPLMatchFragment
                val view = view as ZLottieAnimationView
                val extra = extra as Ref.ObjectRef<*>
                val callback = callback as Function0<*>
                // Clears everything pending on the fragment's handler first, so nothing already
                // queued runs after the teardown.
                owner.handler.removeCallbacksAndMessages(null)
                view.visibility = View.GONE
                view.cancelAnimation()
                // extra holds the failure listener by reference, so the listener that was
                // registered earlier is the one removed from the task.
                @Suppress("UNCHECKED_CAST")
                val failureListener = extra.element as LottieListener<Throwable>
                (payload as LottieTask<*>).removeFailureListener(failureListener)
                // The callback runs last, after the view is hidden and the listener is detached.
                callback.invoke()
            }
            else -> {
                val helper = owner as MenuFOWRecommendationUiHelper
                val recyclerData = payload as RecommendedItemScrollData
                // The listener is notified before the recycler is null-checked, so it fires even
                // when no scroll follows.
                helper.listenerRef?.get()?.onScrollRequested()
                val recyclerView = view as RecyclerView?
                if (recyclerView != null) {
                    val position = recyclerData.position
                    // The cast assumes a LinearLayoutManager; any other layout manager throws
                    // here.
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition: Int = manager.findFirstVisibleItemPosition()
                    // Jumps to within 10 items first: with first visible 50 and target 20 it jumps
                    // to 30; with first visible 5 and target 40 it also jumps to 30.
                    if (abs(firstVisibleItemPosition - position) > 10) {
                        if (firstVisibleItemPosition > position) {
                            recyclerView.scrollToPosition(position + 10)
                        } else {
                            recyclerView.scrollToPosition(position - 10)
                        }
                    }
                    val scroller: RecyclerView.SmoothScroller? = extra as LinearSmoothScroller?
                    if (scroller != null) {
                        // The target is set even if the bounds check below then rejects the
                        // position.
                        scroller.targetPosition = position
                    }
                    // The smooth scroll starts only when the position is from 0 up to but not
                    // including adapter.d(), and a null adapter counts as 0, so nothing scrolls.
                    if (position >= 0) {
                        val adapter = callback as UniversalAdapter?
                        if (position < (adapter?.d() ?: 0)
                            && scroller != null
                        ) {
                            helper.listenerRef?.get()?.onScrollToPosition(position)
                            recyclerView.layoutManager?.startSmoothScroll(scroller)
                        }
                    }
                }
            }
        }
    }
}
