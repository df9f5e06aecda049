package com.daldelia.quickdelivery.ui.screens.gifting.models

/** The gift message being written on the gifting page: read it and hear it change. */
interface GiftMessageProvider {
    fun getGiftMessage(): MessagaData?

    fun onMessageChanged(messaga: MessagaData?)
}
