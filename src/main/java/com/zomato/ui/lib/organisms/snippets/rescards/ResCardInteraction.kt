package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction

/** Hears taps on restaurant cards (as a [RestaurantClickInteraction]). */
interface ResCardInteraction : RestaurantClickInteraction
