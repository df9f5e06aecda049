package com.zomato.ui.lib.organisms.snippets.imagetext.type22

/** Hears the image-text snippet type 22. */
interface ImageTextType22Listener
