/*
 * Runs one view action picked by type, with flag as the on/off switch. Type 0 forwards the flag,
 * type 1 slides a FrameLayout in or out, and type 2 shows or hides the keyboard for a
 * TagInputLayout's field. Any other type only casts the target.
 */
package com.google.android.exoplayer2.audio

import android.view.ViewGroup
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.views.FadeSlideListener
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.lib.molecules.ZCapsule

class ViewActionRunnable(val target: Any, val flag: Boolean, val type: Int) : Runnable {

    /**
     * Takes the flag first and the group second, and passes the group on as the target.
     */
    constructor(flag: Boolean, group: ViewGroup, type: Int) : this(group, flag, type)

    override fun run() {
        when(type) {
            0 -> (target as h_2.a_2).b.onSkipSilenceEnabledChanged(flag)
            1 -> {
                with(target as FrameLayout) {
                    // A true flag animates the view back to 0; false moves it right by its own
                    // width, so a 400 px wide view ends at 400, just past its right edge.
                    val translationOutputOffset = if (flag) 0f else width.toFloat()
                    // The 300 ms animation also brings alpha to 1, and FadeSlideListener receives
                    // the same flag.
                    animate()
                        .translationX(translationOutputOffset)
                        .alpha(1f)
                        .setDuration(300)
                        .setListener(FadeSlideListener(this, flag))
                }
            }
            2 -> if (flag) {
                KeyboardHelper.showKeyboard((target as TagInputLayout).inputField?.editText)
            } else {
                // Hiding the keyboard needs the layout's context as well as the edit text.
                KeyboardHelper.hideKeyboard((target as TagInputLayout).context,(target as TagInputLayout).inputField?.editText)
            }
            else -> {
                // Nothing runs for the capsule; only its type is checked.
                target as ZCapsule
            }
        }
    }
}
