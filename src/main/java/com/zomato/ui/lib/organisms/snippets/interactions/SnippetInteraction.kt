package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction

/** A screen's handler of the taps on its image-text cards, which are built on the restaurant cards' helper. */
interface SnippetInteraction : ResCardInteraction
