package com.zomato.ui.atomiclib.utils.rv.helper

/** Spaces a list's items by the configuration its screen's [SpacingConfigurationProvider] gives for each position. */
open class SpacingConfigDecoration(provider: SpacingConfigurationProvider) : SpacingItemDecoration(provider) {

    interface SpacingConfigurationProvider : SpacingItemDecoration.SpacingProvider
}
