package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/** The referral game as a row of scratch cards in [scrollView]; [delayHandler] runs the steps that follow a scroll. */
class ScratchCardGameSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ReferralGameSnippet(context, attrs) {

    var scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }

    var delayHandler: Handler? = Handler(Looper.getMainLooper())

    override val touchView: View?
        get() = scrollView

    companion object {
        /** The gap, in px, kept on each side of a card the row scrolls to. */
        const val scrollPadding: Int = 16
    }
}
