package com.zomato.commons.network

/** The state of a screen's data load. */
enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    NO_CONTENT,
    INTERNET_NOT_AVBL
}
