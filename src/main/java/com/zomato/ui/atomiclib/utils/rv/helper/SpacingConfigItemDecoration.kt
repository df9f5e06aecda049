package com.zomato.ui.atomiclib.utils.rv.helper

/** Spaces a list's items by the spacing configuration that [provider] gives each position. */
class SpacingConfigItemDecoration(provider: SpacingProvider) : SpacingItemDecoration(provider)
