package com.zomato.ui.atomiclib.data.interfaces

/** Data shown in a horizontal list where [noOfItemsPerScreen] items fill one screen width (null = wrap). */
interface ItemsPerScreenHolder {
    var noOfItemsPerScreen: Float?
}
