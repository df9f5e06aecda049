package com.zomato.ui.lib.organisms.snippets.imagetext.type8

/** Hears the image-text snippet type 8. */
interface ImageTextType8Listener
