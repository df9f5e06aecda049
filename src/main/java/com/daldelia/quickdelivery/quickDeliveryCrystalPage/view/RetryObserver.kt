/*
 * Ignores the emitted response and reloads through getData(true, null). Nothing happens while the
 * view model is null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import retrofit2.Response

internal class RetryObserver(private val fragment: CrystalFragmentV2) : Function1<Response<Any?>?, Unit> {
  override fun invoke(it: Response<Any?>?) {
    fragment.getViewModel()?.getData(true, null)
    return Unit
  }
}
