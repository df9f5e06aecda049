/*
 * A callback that reports the end of the tag animation for its slug to the item holder's
 * interaction listener, if one is set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

class StartTagAnimationFunction(val actionHandler: MenuItemVH, val slug: String) : Function0<Unit> {
    override fun invoke() {
        actionHandler.interactionListener?.onTagAnimationCompletion(slug)
    }
}
