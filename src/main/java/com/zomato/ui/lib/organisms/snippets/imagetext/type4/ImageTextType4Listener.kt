package com.zomato.ui.lib.organisms.snippets.imagetext.type4

/** Hears the image-text snippet type 4. */
interface ImageTextType4Listener
