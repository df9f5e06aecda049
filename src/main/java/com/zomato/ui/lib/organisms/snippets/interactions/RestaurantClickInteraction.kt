package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction

/** Hears taps on restaurant cards of a screen (the card's data, its action and the tapped part's action). */
interface RestaurantClickInteraction : ResCardInteraction
