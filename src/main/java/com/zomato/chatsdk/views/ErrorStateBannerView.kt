package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat's error banner; its button hands the banner's [actionId] to an [ErrorStateBannerListener]. */
class ErrorStateBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var actionId: String? = null

    interface ErrorStateBannerListener {
        fun onAction(actionId: String?)
    }
}
