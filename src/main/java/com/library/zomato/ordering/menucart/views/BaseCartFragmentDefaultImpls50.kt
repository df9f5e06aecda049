/*
 * Any signal makes the presenter retry the cart, and the value passed in is ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls50(
    private val fragment: BaseCartFragment,
) : Function1<Void?, Unit> {
    override operator fun invoke(
        it: Void?,
    ) {
        fragment.presenter.retryCart()
    }
}
