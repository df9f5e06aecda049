package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

/** Hears the v3 image-text snippet type 49. */
interface V3ImageTextType49Listener
