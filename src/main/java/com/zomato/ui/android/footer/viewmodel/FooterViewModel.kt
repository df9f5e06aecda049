package com.zomato.ui.android.footer.viewmodel

/**
 * The view model of a list's branding footer (R.layout.item_home_footer); the footer's actions go
 * to [listener].
 */
class FooterViewModel(val listener: Listener?) {

    interface Listener {
        fun onFooterAction(action: String)

        /** A tap on the footer: its text is the action. */
        fun onFooterClicked(footerText: String?) {
            footerText?.let { onFooterAction(it) }
        }
    }

    /** What the footer shows. */
    class FooterData(val footerText: String? = null)

    var data: FooterData? = null
}
