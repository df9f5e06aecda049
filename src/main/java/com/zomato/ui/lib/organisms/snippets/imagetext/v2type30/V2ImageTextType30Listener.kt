package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

/** Hears the v2 image-text snippet type 30. */
interface V2ImageTextType30Listener
