package com.zomato.ui.lib.organisms.snippets.imagetext.type9

/** Hears the image-text snippet type 9. */
interface ImageTextType9Listener
