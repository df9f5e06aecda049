/*
 * Exposes CartFragment.getSpacingConfigProvider as a function object, so code expecting a
 * (UniversalAdapter) -> provider can use it. Each call passes the adapter through unchanged.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigDecoration

internal class SpacingConfigProviderReference(
    private val receiver: CartFragment,
) : (UniversalAdapter) -> SpacingConfigDecoration.SpacingConfigurationProvider {
    override fun invoke(p1: UniversalAdapter): SpacingConfigDecoration.SpacingConfigurationProvider =
        receiver.getSpacingConfigProvider(p1)
}
