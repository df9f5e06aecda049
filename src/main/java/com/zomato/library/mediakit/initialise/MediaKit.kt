package com.zomato.library.mediakit.initialise

/** The media kit's state: the host's communicator, set when the app starts the kit. */
object MediaKit {
    @JvmStatic
    var communicator: MediaKitCommunicator? = null
}
