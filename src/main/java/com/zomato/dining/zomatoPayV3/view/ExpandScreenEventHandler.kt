/*
 * Expands or collapses the pay cart's app bar with animation, but only while the fragment has a
 * view.
 */
package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout

/** Opens (true) or collapses the pay cart's header. */
class ExpandScreenEventHandler(private val fragment: Fragment) : (Boolean?) -> Unit {
    override fun invoke(expand: Boolean?) {
        // Null means no request, so the app bar keeps its current state.
        expand ?: return
        fragment.view?.findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(expand, true)
    }
}
