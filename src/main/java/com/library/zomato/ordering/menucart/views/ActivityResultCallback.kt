/*
 * Forwards an intent and request-code pair to the fragment's host activity as a start-for-result
 * call.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent

internal class ActivityResultCallback(
    private val fragment: BaseCartFragment
) : (Pair<Intent, Int>) -> Unit {

    override fun invoke(pair: Pair<Intent, Int>) {
        fragment.getHostActivity()?.startActivityForResult(pair.first, pair.second)
    }
}
