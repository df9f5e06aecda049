/*
 * Runs layout work on the brand referral fragment once its views are measured, as when the
 * observer posts mode 0 to the list. Mode 0 decides whether the header may collapse. It finds the
 * last item that ends above the footer; if that covers the whole list, it turns off the shadow and
 * clears the app bar scroll flags. Otherwise it shows the shadow and lets the header scroll until
 * collapsed. Other modes pad the list so its last items clear the footer.
 */
package com.application.zomato.brandreferral.view

import android.graphics.Rect
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BrandReferralLayoutRunnable(private val fragment: BrandReferralFragment, private val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                // Lets the header scroll away only while the list does not fit above the footer
                with(fragment) {
                    val layoutManager = recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
                    val visibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
                    val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                    val totalItemCount = adapter?.items?.size ?: 0

                    // There is nothing to measure yet: an empty adapter with no visible position
                    // leaves the flags unchanged.
                    if (totalItemCount == 0 && visibleItem == 0) {
                        return
                    }

                    val resultItem: Int = if (visibleItem == lastVisibleItem) visibleItem else {
                        val lastLoc = Rect()
                        layoutManager?.findViewByPosition(lastVisibleItem)?.getGlobalVisibleRect(lastLoc)
                        val footerLoc = Rect()
                        footerView?.getGlobalVisibleRect(footerLoc)

                        // The last visible item counts only if its bottom edge sits above the
                        // footer's top; a last item hidden behind the footer falls back to the
                        // first visible position.
                        if (lastLoc.bottom < footerLoc.top) {
                            lastVisibleItem
                        } else {
                            visibleItem
                        }
                    }

                    // Example: 5 items with resultItem 4 means every item fits, so the header
                    // stays fixed; with resultItem 2 the list overflows and the header can scroll
                    // away.
                    if (totalItemCount <= resultItem + 1) {
                        toggleShadow(false)
                        val params = rootView?.layoutParams
                        (params as? AppBarLayout.LayoutParams)?.run {
                            scrollFlags = 0
                            // Reassigning the params requests a new layout with the changed flags.
                            rootView?.layoutParams = params
                        }
                    } else {
                        toggleShadow(true)
                        val params = rootView?.layoutParams
                        (params as? AppBarLayout.LayoutParams)?.run {
                            scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
                            rootView?.layoutParams = params
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    recyclerView?.apply {
                        val topPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                        val footerHeight = footerView?.height ?: 0
                        // The bottom padding adds the footer's measured height, which is 0 if the
                        // footer is missing or not laid out yet, so this must run after layout.
                        val bottomPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro) + footerHeight
                        setPadding(0, topPadding, 0, bottomPadding)
                    }
                }
            }
        }
    }
}
