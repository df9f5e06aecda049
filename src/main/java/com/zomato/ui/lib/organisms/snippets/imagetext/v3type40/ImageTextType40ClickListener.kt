package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

/** Hears taps on the v3 image-text snippet type 40. */
interface ImageTextType40ClickListener
