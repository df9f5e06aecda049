package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

/** Hears the v3 image-text snippet type 42. */
interface V3ImageTextType42Listener
