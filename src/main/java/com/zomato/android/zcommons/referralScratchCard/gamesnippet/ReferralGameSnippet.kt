package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The referral game: cards behind locks; tapping a lock tells [interaction], and [touchView] is the view
 * whose touches the game holds while it moves to a card.
 */
open class ReferralGameSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var interaction: Interaction? = null

    open val touchView: View?
        get() = null

    interface Interaction {
        /** The lock [lockView] was tapped; [clickAction] is its card's action. */
        fun onLockClicked(clickAction: ActionItemData?, lockView: View)
    }
}
