package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import retrofit2.Response as s

internal class RetryObserver(private val fragment: CrystalFragmentV2) : Function1<s<Any?>?, Unit> {
  override fun invoke(it: s<Any?>?) {
    // The emitted value is ignored. Every emission refetches with true as the first argument.
    fragment.getViewModel()?.getData(true, null)
    return Unit
  }
}
