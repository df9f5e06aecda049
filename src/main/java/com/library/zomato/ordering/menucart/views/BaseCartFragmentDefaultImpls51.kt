/*
 * Hands each received Uri unchanged to the presenter's openUri.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

internal class BaseCartFragmentDefaultImpls51(
    private val fragment: BaseCartFragment,
) : Function1<Uri, Unit> {
    override operator fun invoke(
        it: Uri,
    ) {
        fragment.presenter.openUri(it)
    }
}
