/*
 * On any signal, clears the cart first and only then tells the presenter the cart was refreshed.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls48(
    private val fragment: BaseCartFragment,
) : Function1<Void?, Unit> {
    override operator fun invoke(
        it: Void?,
    ) {
        fragment.clearCart()
        fragment.presenter.onCartRefreshed()
    }
}
