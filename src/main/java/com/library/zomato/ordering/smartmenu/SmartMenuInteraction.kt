package com.library.zomato.ordering.smartmenu

/** What the smart menu (the menu's guided picks) asks of the menu screen. */
interface SmartMenuInteraction
