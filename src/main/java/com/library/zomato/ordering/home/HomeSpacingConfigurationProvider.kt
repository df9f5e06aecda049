package com.library.zomato.ordering.home

import com.zomato.android.zcommons.bottomsheets.GenericSpacingDecorationProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** The home list's spacing: each row as its own data asks. */
class HomeSpacingConfigurationProvider(universalAdapter: UniversalAdapter) :
    SpacingItemDecoration.SpacingProvider by GenericSpacingDecorationProvider(universalAdapter)
