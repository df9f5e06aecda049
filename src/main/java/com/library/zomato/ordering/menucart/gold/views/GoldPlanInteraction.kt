package com.library.zomato.ordering.menucart.gold.views

/** What the gold plan rows of the menu and cart ask of their screen. */
interface GoldPlanInteraction
