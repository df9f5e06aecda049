package com.zomato.ui.lib.organisms.snippets.imagetext.type5

/** Hears the image-text snippet type 5. */
interface ImageTextType5Listener
