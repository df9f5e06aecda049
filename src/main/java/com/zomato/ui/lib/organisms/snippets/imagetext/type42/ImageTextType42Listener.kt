package com.zomato.ui.lib.organisms.snippets.imagetext.type42

/** Hears the image-text snippet type 42. */
interface ImageTextType42Listener
