package com.zomato.library.mediakit.initialise

/** What the media kit asks of the host app (the write-review screen, saved drafts). */
interface MediaKitCommunicator
