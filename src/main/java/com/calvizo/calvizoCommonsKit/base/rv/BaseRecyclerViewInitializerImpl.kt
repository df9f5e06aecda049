package com.calvizo.calvizoCommonsKit.base.rv

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A screen's list set up once: the list's [contentView], its adapter and the loading/error overlay
 * that takes the list's place while a page loads or fails.
 */
class BaseRecyclerViewInitializerImpl(
    val contentView: View,
    private val adapter: UniversalAdapter?,
    val loadingErrorOverlay: LoadingErrorOverlay?
) {
    /** The list's adapter; the list must have been set up with one. */
    fun requireAdapter(): UniversalAdapter = checkNotNull(adapter) { "the list has no adapter" }
}
