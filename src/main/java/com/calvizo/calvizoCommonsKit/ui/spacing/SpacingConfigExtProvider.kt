package com.calvizo.calvizoCommonsKit.ui.spacing

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Pairs a list's adapter with the spacing rules applied to its items. */
class SpacingConfigExtProvider(
    val adapter: UniversalAdapter,
    val spacingHelper: SpacingHelper
)
