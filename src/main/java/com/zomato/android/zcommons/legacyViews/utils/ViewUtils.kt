package com.zomato.android.zcommons.legacyViews.utils

/** The legacy views' helpers: the same object as the old UI kit's ViewUtils. */
typealias ViewUtils = com.zomato.ui.android.utils.ViewUtils
