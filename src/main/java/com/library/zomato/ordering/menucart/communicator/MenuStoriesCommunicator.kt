package com.library.zomato.ordering.menucart.communicator

/** The menu stories shown over the menu and cart screen, as the screen pauses, moves and closes them. */
interface MenuStoriesCommunicator {

    fun onStoryPageChanged(position: Int)

    fun resumeStories()

    fun closeStories()

    fun scrollToPromoVerifyButton()
}
