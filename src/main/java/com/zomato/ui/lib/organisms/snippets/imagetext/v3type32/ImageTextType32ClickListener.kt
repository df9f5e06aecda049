package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

/** Hears taps on the v3 image-text snippet type 32. */
interface ImageTextType32ClickListener
