package com.zomato.android.zcommons.anim

import android.view.View
import java.lang.ref.WeakReference

/**
 * The progress of a dine action (e.g. paying the bill): [showProgress] shows the progress panel
 * (its title, bar and cancel button) in place of the bottom bar, [hideProgress] brings the bar back.
 * Only weak references to the views are held.
 */
class DineActionAnimationHelper(
    private val title: WeakReference<out View>,
    private val progressBar: WeakReference<out View>,
    private val cancelButton: WeakReference<out View>,
    private val bottomContainer: WeakReference<out View>,
    private val container: WeakReference<out View>
) {

    fun showProgress() = setProgressVisible(true)

    fun hideProgress() = setProgressVisible(false)

    private fun setProgressVisible(visible: Boolean) {
        val shown = if (visible) View.VISIBLE else View.GONE
        listOf(title, progressBar, cancelButton, container).forEach { it.get()?.visibility = shown }
        bottomContainer.get()?.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
