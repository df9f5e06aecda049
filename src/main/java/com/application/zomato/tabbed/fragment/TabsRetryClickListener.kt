/*
 * Turns a click into a retry on the fragment, with a null argument.
 */
package com.application.zomato.tabbed.fragment

import android.view.View

class TabsRetryClickListener(private val fragment: TabsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.handleRetryClick(null)
    }
}
