package androidx.activity

import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment

public class DispatchingBackPressedCallback : BackPressedCallback {
    @JvmField
    public val d: Int

    @JvmField
    public val e: Any

    /**
     * d selects the behaviour: 0 calls the function with this callback, 1 handles the cart
     * fragment.
     */
    public constructor(z: Boolean, function: Function1<BackPressedCallback, Unit>) : super(z) {
        d = 0
        e = function
    }

    public constructor(fragment: CartFragment) : super(true) {
        d = 1
        e = fragment
    }

    override fun d() {
        when (d) {
            0 -> (e as Function1<BackPressedCallback, Unit>).invoke(this)
            else -> if (a) {
                val fragment = e as CartFragment
                if (!fragment.isBackPressBlocked) {
                    f(false)
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
