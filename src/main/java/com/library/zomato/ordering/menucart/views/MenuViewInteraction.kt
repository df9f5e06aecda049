package com.library.zomato.ordering.menucart.views

/** What the menu's rows and sheets ask of the menu screen. */
interface MenuViewInteraction
