/*
 * Shows the loading/error overlay with the emitted value, passing null through unchanged, and then
 * replaces the fragment's header with an empty HeaderData.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

internal class ErrorOverlayObserver(private val fragment: CrystalFragmentV2) : Function1<LoadingErrorOverlayDataType?, Unit> {
  override fun invoke(it: LoadingErrorOverlayDataType?) {
    fragment.getBinding().loadingErrorOverlay.setData(it)
    // The overlay is made visible on every emission, and this observer never hides it.
    fragment.getBinding().loadingErrorOverlay.setVisibility(View.VISIBLE)
    fragment.setHeader(HeaderData())
    return Unit
  }
}
