package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.bottomsheets.GenericSpacingDecorationProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** The spacing of a home-style snippet list: each row of [dataList] as its own data asks. */
class CommonsHomeSpacingConfigurationProvider(dataList: UniversalAdapter) :
    SpacingItemDecoration.SpacingProvider by GenericSpacingDecorationProvider(dataList)
