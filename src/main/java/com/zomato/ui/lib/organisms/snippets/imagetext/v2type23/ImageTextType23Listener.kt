package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

/** Hears the v2 image-text snippet type 23. */
interface ImageTextType23Listener
