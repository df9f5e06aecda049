/*
 * Forwards each footer action to the adapter's listener, and drops it when that listener is null.
 */
package com.application.zomato.tabbed.goout

import com.zomato.ui.android.footer.viewmodel.FooterViewModel

class BrandingFooterListener(
    private val adapter: BrandingPagedAdapter<*>
) : FooterViewModel.Listener {
    override fun onFooterAction(action: String) {
        adapter.listener?.onFooterAction(action)
    }
}
