package com.library.zomato.ordering.menucart.repo

/** Where a load of the menu repository stands. */
enum class MenuRepoState {
    LOADING,
    LOADED,
    FAILED
}
