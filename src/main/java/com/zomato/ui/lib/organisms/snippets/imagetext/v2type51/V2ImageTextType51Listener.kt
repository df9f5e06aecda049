package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

/** Hears the v2 image-text snippet type 51. */
interface V2ImageTextType51Listener
