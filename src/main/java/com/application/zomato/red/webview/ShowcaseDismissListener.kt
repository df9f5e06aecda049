package com.application.zomato.red.webview

import android.content.DialogInterface

/** Told when the showcase over the gold page ([fragment]) is dismissed: kind 0 logs it. */
class ShowcaseDismissListener(private val fragment: GoldWebViewFragment, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 0) fragment.trackEvent("gold_showcase_dismissed")
    }
}
