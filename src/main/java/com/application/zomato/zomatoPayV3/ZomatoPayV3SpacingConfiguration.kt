package com.application.zomato.zomatoPayV3

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** The pay cart's rows: spaced as [provider] says, else the last row keeps clear of the pay bar below it. */
class ZomatoPayV3SpacingConfiguration(
    provider: SpacingItemDecoration.SpacingProvider,
    adapter: UniversalAdapter
) : SpacingItemDecoration.SpacingProvider by com.zomato.dining.zomatoPayV3.ZomatoPayV3SpacingConfiguration(provider, adapter)
