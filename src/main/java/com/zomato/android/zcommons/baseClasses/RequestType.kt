package com.zomato.android.zcommons.baseClasses

/** Why a page's data is being requested: first load, reload, next page, tab refresh, ... */
enum class RequestType {
    INITIAL,
    NORMAL,
    LOAD_MORE,
    TAB_REFRESH,
    FILTERS
}
