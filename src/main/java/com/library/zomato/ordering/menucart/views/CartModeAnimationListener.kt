/*
 * Once an animation ends, reopens the cart in foreground mode with the captured keyboard state;
 * the other animator callbacks do nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import com.library.zomato.ordering.menucart.repo.CartMode

class CartModeAnimationListener(
    private val activity: MenuCartActivity,
    private val keyboardShown: Boolean?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // A null keyboard state counts as shown.
        activity.openCart(CartMode.FOREGROUND, keyboardShown ?: true)
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}

    override fun onAnimationStart(p0: Animator) {}
}
