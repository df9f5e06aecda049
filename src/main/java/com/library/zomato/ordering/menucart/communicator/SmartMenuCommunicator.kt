package com.library.zomato.ordering.menucart.communicator

/** The smart (AR) menu over the menu and cart screen, as the screen opens and closes it. */
interface SmartMenuCommunicator {
    fun isSmartMenuOpen(): Boolean

    fun closeSmartMenu()
}
