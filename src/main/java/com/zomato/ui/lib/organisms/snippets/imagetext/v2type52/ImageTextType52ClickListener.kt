package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

/** Hears taps on the v2 image-text snippet type 52. */
interface ImageTextType52ClickListener
