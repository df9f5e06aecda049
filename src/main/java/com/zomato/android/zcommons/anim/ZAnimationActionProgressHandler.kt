package com.zomato.android.zcommons.anim

import android.view.View
import java.lang.ref.WeakReference

/** Shows a dine-in action's progress (e.g. placing an order) in [progressView] as each step arrives. */
class ZAnimationActionProgressHandler(private val progressView: WeakReference<View>) {

    fun handle(data: DineActionProgressData) {
        progressView.get()?.visibility = View.VISIBLE
    }

    fun update(data: DineActionProgressData) = handle(data)

    fun updateProgress(data: DineActionProgressData) = handle(data)
}
