package com.library.zomato.ordering.menucart.repo

/** The state of one load of the menu repository, with the error message when it failed. */
data class MenuRepoStateItem(
    val state: MenuRepoState,
    val message: String? = null
)
