/*
 * A back-pressed callback that either forwards each press to a stored function or passes it on
 * from the cart screen to the activity. Each constructor sets kind and target together, so
 * handleOnBackPressed can cast target to whatever that constructor stored.
 */
package androidx.activity

import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment

public class DispatchingBackPressedCallback : BackPressedCallback {
    @JvmField
    public val kind: Int

    @JvmField
    public val target: Any

    /**
     * kind selects the behaviour: 0 calls the function with this callback, 1 handles the cart
     * fragment.
     */
    public constructor(z: Boolean, function: Function1<BackPressedCallback, Unit>) : super(z) {
        kind = 0
        target = function
    }

    public constructor(fragment: CartFragment) : super(true) {
        kind = 1
        target = fragment
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as Function1<BackPressedCallback, Unit>).invoke(this)
            else -> if (isEnabled) {
                val fragment = target as CartFragment
                if (!fragment.isBackPressBlocked) {
                    // Disabling first means a later press reaching this callback does nothing,
                    // since this branch checks isEnabled.
                    changeEnabled(false)
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
