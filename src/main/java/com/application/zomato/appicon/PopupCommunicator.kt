package com.application.zomato.appicon

/**
 * What a [PopupViewHolder] reports to: the screen that shows the popup.
 */
interface PopupCommunicator
