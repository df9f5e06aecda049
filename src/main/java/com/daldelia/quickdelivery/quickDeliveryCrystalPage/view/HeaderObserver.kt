/*
 * Forwards each emitted header, null included, straight to the fragment's setHeader.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.data.HeaderData

internal class HeaderObserver(private val fragment: CrystalFragmentV2) : Function1<HeaderData?, Unit> {
  override fun invoke(it: HeaderData?) {
    fragment.setHeader(it)
    return Unit
  }
}
