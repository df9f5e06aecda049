package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

/** Hears the v3 image-text snippet type 15. */
interface V3ImageTextType15Listener
